/*
 * Carries the store's has_cari_unlimited flag read by Gson and copies it unchanged into the domain
 * StoreUnlimited.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StoreUnlimited

data class StoreUnlimitedDto(
    @SerializedName("has_cari_unlimited") val hasCariUnlimited: Boolean,
) {
    fun toStoreUnlimited() = StoreUnlimited(
        hasCariUnlimited = hasCariUnlimited,
    )
}
