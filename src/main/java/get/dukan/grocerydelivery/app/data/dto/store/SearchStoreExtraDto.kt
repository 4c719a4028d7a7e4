/*
 * Groups two optional nested objects, each null when absent, and the cari_unlimited key fills the
 * unlimited property.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreExtraDto(
    @SerializedName("cari_unlimited") val unlimited: SearchStoreUnlimitedDto?,
    @SerializedName("promotion") val promotion: SearchStorePromotionDto?
)
