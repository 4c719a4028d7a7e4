/*
 * Gson reads one store search result into this class, and toSearchStore turns it into a domain
 * SearchStore. It merges the nested info, delivery, extra and actions objects into one flat model.
 * Each product goes through toSearchStoreProduct, and indexes goes through toIndexes.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.lego.IndexesDto
import get.dukan.grocerydelivery.app.domain.model.store.SearchStore

data class SearchStoreResponseDto(
    @SerializedName("action") val action: String?,
    @SerializedName("info") val info: SearchStoreInfoDto,
    @SerializedName("delivery") val delivery: SearchStoreDeliveryDto,
    @SerializedName("extra") val extra: SearchStoreExtraDto,
    @SerializedName("indexes") val indexes: IndexesDto,
    @SerializedName("products") val products: List<SearchStoreProductDto>?,
    @SerializedName("actions") val actions: SearchStoreActionsDto?
) {
    /**
     * Absent optional data is settled here: a missing isOpen counts as open, and a missing
     * allowScheduledOrders or actions gives false. A null products list stays null rather than
     * becoming empty.
     */
    fun toSearchStore(): SearchStore {
        // Promotion and unlimited values become null, not false, when extra lacks those objects.
        return SearchStore(
            id = info.id,
            name = info.name,
            logo = info.logo,
            countryCode = info.isoTwoCode,
            averageRating = info.averageRating,
            isOpened = info.isOpen ?: true,
            allowScheduledOrders = info.allowScheduledOrders ?: false,
            deliveryFee = delivery.fee,
            deliveryTime = delivery.orderDeliveryTime,
            hasFreeDelivery = if (extra.promotion?.hasFreeDelivery != null) extra.promotion?.hasFreeDelivery else null,
            promotionDescription = if (extra.promotion?.description != null) extra.promotion?.description else null,
            hasCariUnlimited = extra.unlimited?.hasCariUnlimited,
            isFavourite = info.isFavourite,
            products = products?.map { it.toSearchStoreProduct() },
            indexes = indexes.toIndexes(),
            showViewAllProducts = actions?.showViewAllProducts ?: false,
            action = action
        )
    }
}
