/*
 * Turns a reorder response, made of a store and its earlier products, into the domain
 * ReorderModel. It flattens the store's nested info, schedule, images, country, delivery and
 * promotion blocks into one flat object.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel

data class ReorderDto(
    @SerializedName("store")
    val store: ReorderStoreDto,
    @SerializedName("products")
    val products: List<ReorderProductDto>?,
) {

    fun toReorderModel(): ReorderModel {
        // Missing amounts become 0.0, a missing open flag becomes false, and a missing promotion
        // gives 0.0 and an empty label. A null products list stays null and is not made empty.
        return ReorderModel(
            storeId = store.info.id,
            vendorId = store.info.vendorId,
            storeName = store.info.name,
            vendorAnalyticsName = store.info.analyticsName.orEmpty(),
            storeStatus = store.schedule.isOpened ?: false,
            storeImgUrl = store.images.logo,
            countryCode = store.country.isoTwoCode,
            currencyCode = store.country.currencyCode,
            timezone = store.info.timezone,
            deliveryMode = store.info.deliveryMode,
            deliveryFee = store.delivery.deliveryFee ?: 0.0,
            storeOrderMinimumAmount = store.info.orderMinAmount ?: 0.0,
            promotionMinOrderAmount = store.promotion?.promotionMinOrderAmount ?: 0.0,
            promotionLabel = store.promotion?.bannerLabel.orEmpty(),
            reorderProducts = products?.map { it.toReorderProduct() }
        )
    }

}
