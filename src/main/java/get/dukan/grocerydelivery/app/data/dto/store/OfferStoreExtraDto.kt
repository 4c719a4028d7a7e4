/*
 * Groups two optional blocks; toOfferStore reads each through a safe call, so an absent block
 * yields nulls.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStoreExtraDto(
    @SerializedName("cari_unlimited") val unlimited: OfferStoreUnlimitedDto?,
    @SerializedName("promotion") val promotion: OfferStorePromotionDto?
)
