/*
 * Reads a favorite-store JSON entry as nested info and delivery objects, then flattens both into
 * one domain FavoriteStore.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favorite

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore

data class FavoriteStoreDto(
    @SerializedName("info") val info: FavoriteStoreInfoDto,
    @SerializedName("delivery") val delivery: FavoriteStoreDeliveryDto,
) {
    /**
     * The arguments are positional and logo comes before banner, so this order must match
     * FavoriteStore's constructor.
     */
    fun toFavoriteStore() = FavoriteStore(
        info.id,
        info.vendorId,
        info.name,
        info.analyticsName,
        info.logo,
        info.banner,
        info.averageRating,
        delivery.orderDeliveryTime
    )
}
