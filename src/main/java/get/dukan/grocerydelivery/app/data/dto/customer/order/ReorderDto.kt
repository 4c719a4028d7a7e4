package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel

data class ReorderDto(
    @SerializedName("store")
    val store: ReorderStoreDto,
    @SerializedName("products")
    val products: List<ReorderProductDto>?,
) {

    /**
     * Missing amounts (delivery fee, minimum order, promotion minimum) become 0.0, a missing open
     * flag means closed, and no promotion gives an empty banner label. Products stay null when
     * absent rather than becoming empty.
     */
    fun toReorderModel(): ReorderModel {
        return ReorderModel(
            id = store.info.id,
            vendorId = store.info.vendorId,
            storeName = store.info.name,
            analyticsName = store.info.analyticsName.orEmpty(),
            isOpen = store.schedule.isOpened ?: false,
            logo = store.images.logo,
            isoTwoCode = store.country.isoTwoCode,
            currencyCode = store.country.currencyCode,
            timeZone = store.info.timezone,
            deliveryMode = store.info.deliveryMode,
            deliveryFee = store.delivery.deliveryFee ?: 0.0,
            minimumOrderAmount = store.info.orderMinAmount ?: 0.0,
            promotionMinimumOrderAmount = store.promotion?.promotionMinOrderAmount ?: 0.0,
            promotionBannerLabel = store.promotion?.bannerLabel.orEmpty(),
            products = products?.map { it.toReorderProduct() }
        )
    }

}
