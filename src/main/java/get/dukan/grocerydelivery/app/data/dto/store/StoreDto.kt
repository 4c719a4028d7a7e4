package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.Store
import k7.b_2

data class StoreDto(
    @b_2("vendor_id")
    val vendorId: Int,
    @b_2("info")
    val info: StoreInfoDto,
    @b_2("offer_info")
    val offer: StoreOfferDto,
    @b_2("ratings")
    val ratings: StoreRatingsDto,
    @b_2("images")
    val images: StoreImagesDto,
    @b_2("delivery")
    val delivery: StoreDeliveryDto,
    @b_2("schedule")
    val schedule: StoreScheduleDto,
    @b_2("country")
    val country: StoreCountryDto,
    @b_2("verticals")
    val verticals: List<StoreVerticalsDto>?
) {
    /**
     * Flattens the nested parts into one Store, taking id, name and minimum order from info rather
     * than the top level.
     */
    fun toStore(): Store {
        return Store(
            storeId = info.id,
            vendorId = vendorId,
            storeName = info.name,
            imageUrl = images.logo,
            bannerImage = images.banner,
            isOpen = schedule.isOpened ?: false,
            storeDeliveryFee = delivery.deliveryFee ?: 0.0,
            storeDeliveryTime = delivery.deliveryTime,
            storeDeliveryThreshold = info.minOrder,
            storeRating = ratings.averageRatings,
            storeSummary = offer.description,
            categories = verticals?.map { it.toStoreVertical() } ?: emptyList(),
            ratingsTotal = ratings.total,
            country = country.toStoreCountry(),
            deliveryMode = info.deliveryMode,
            deliveryModeDescription = info.deliveryModeDescription,
            deliveryModeDescriptionDetailed = info.deliveryModeDescriptionDetailed
        )
    }
}
