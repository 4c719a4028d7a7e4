/*
 * Top-level JSON shape of an offer store; toOfferStore flattens its nested info, delivery and
 * extra parts into one domain OfferStore.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.OfferStore

data class OfferStoreResponseDto(
    @SerializedName("info") val info: OfferStoreInfoDto,
    @SerializedName("delivery") val delivery: OfferStoreDeliveryDto,
    @SerializedName("extra") val extra: OfferStoreExtraDto,
    @SerializedName("action") val action: String?
) {
    /**
     * Arguments are positional, so their order must match OfferStore's constructor; promotion and
     * unlimited values stay null when their block is absent.
     */
    fun toOfferStore(): OfferStore = OfferStore(
        info.id,
        info.name,
        info.logo,
        info.isoTwoCode,
        info.averageRating,
        info.isOpen,
        info.allowScheduledOrders ?: false,
        delivery.fee,
        delivery.orderDeliveryTime,
        extra.promotion?.hasFreeDelivery,
        extra.promotion?.description,
        extra.unlimited?.hasCariUnlimited,
        action
    )
}
