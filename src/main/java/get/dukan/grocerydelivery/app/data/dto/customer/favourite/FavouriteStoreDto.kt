/*
 * Flattens a Gson-parsed favourite store entry, split into "info" and "delivery" objects, into the
 * domain FavouriteStore model.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favourite

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore

/**
 * One favourite store entry, made of its "info" and "delivery" parts.
 */
data class FavouriteStoreDto(
    @SerializedName("info") val info: FavouriteStoreInfoDto,
    @SerializedName("delivery") val delivery: FavouriteStoreDeliveryDto
) {
    /**
     * Copies fields across unchanged, nulls included; every field except orderDeliveryTime comes
     * from info.
     */
    fun toFavouriteStore(): FavouriteStore = FavouriteStore(
        id = info.id,
        vendorId = info.vendorId,
        name = info.name,
        analyticsName = info.analyticsName,
        logo = info.logo,
        banner = info.banner,
        averageRating = info.averageRating,
        orderDeliveryTime = delivery.orderDeliveryTime
    )
}
