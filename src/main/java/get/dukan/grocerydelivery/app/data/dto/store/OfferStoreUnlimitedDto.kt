/*
 * Carries one flag from has_cari_unlimited, which toOfferStore passes on as a nullable value.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStoreUnlimitedDto(
    @SerializedName("has_cari_unlimited") val hasCariUnlimited: Boolean
)
