/*
 * Gathers a store's JSON sections under one vendor id and flattens them into a single domain
 * Store. The sections are info, offer, ratings, images, delivery, schedule, country and verticals.
 * toStore reads each domain field out of its nested section object, so every section except
 * verticals must be present when it is called.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.Store
import com.google.gson.annotations.SerializedName

data class StoreDto(
    @SerializedName("vendor_id")
    val vendorId: Int,
    @SerializedName("info")
    val info: StoreInfoDto,
    @SerializedName("offer_info")
    val offer: StoreOfferDto,
    @SerializedName("ratings")
    val ratings: StoreRatingsDto,
    @SerializedName("images")
    val images: StoreImagesDto,
    @SerializedName("delivery")
    val delivery: StoreDeliveryDto,
    @SerializedName("schedule")
    val schedule: StoreScheduleDto,
    @SerializedName("country")
    val country: StoreCountryDto,
    @SerializedName("verticals")
    val verticals: List<StoreVerticalsDto>?
) {
    /**
     * The Store id comes from info.id, not vendorId. Only three values get defaults: a missing
     * open flag gives isOpen false, a missing delivery fee gives 0.0, and a missing verticals list
     * gives an empty list.
     */
    fun toStore(): Store {
        return Store(
            id = info.id,
            vendorId = vendorId,
            name = info.name,
            imageUrl = images.logo,
            storeBannerUrl = images.banner,
            isOpen = schedule.isOpened ?: false,
            deliveryFees = delivery.deliveryFee ?: 0.0,
            deliveryTime = delivery.deliveryTime,
            minOrder = info.minOrder,
            averageRating = ratings.averageRatings,
            offer = offer.description,
            verticals = verticals?.map { it.toStoreVertical() } ?: emptyList(),
            totalRatings = ratings.total,
            country = country.toStoreCountry(),
            deliveryMode = delivery.deliveryMode,
            deliveryModeDescription = info.deliveryModeDescription,
            deliveryModeDescriptionDetailed = info.deliveryModeDescriptionDetailed
        )
    }
}
