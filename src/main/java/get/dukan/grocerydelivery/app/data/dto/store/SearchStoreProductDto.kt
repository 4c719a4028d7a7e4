/*
 * Gson maps a product JSON object here, and toSearchStoreProduct flattens its nested "info" and
 * "price" objects plus the top-level "action" into one domain SearchStoreProduct, copying every
 * value unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.SearchStoreProduct

data class SearchStoreProductDto(
    @SerializedName("action") val action: String?,
    @SerializedName("info") val info: SearchStoreProductInfoDto,
    @SerializedName("price") val price: SearchStoreProductPriceDto,
) {
    /**
     * Nullable image and action pass through as null, and no defaults are applied.
     */
    fun toSearchStoreProduct(): SearchStoreProduct {
        return SearchStoreProduct(
            id = info.id,
            name = info.name,
            image = info.image,
            price = price.price,
            priceAfterDiscount = price.priceAfterDiscount,
            showPriceOnSelection = price.showPriceOnSelection,
            analyticsName = info.analyticsName,
            menuId = info.menuId,
            action = action
        )
    }
}
