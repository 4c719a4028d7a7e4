/*
 * Holds a product's "price" object; toSearchStoreProduct copies both amounts unchanged, so no
 * discount is computed here.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreProductPriceDto(
    @SerializedName("price") val price: Double,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double,
    @SerializedName("show_price_on_selection") val showPriceOnSelection: Boolean
)
