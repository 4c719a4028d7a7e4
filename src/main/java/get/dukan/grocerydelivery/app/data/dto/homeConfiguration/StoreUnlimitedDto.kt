/*
 * Reads the has_cari_unlimited flag from JSON through Gson and copies it, unchanged, into a domain
 * StoreUnlimited.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoreUnlimited

data class StoreUnlimitedDto(
    @SerializedName("has_cari_unlimited")
    val hasCariUnlimited: Boolean
) {
    fun toStoreUnlimited(): StoreUnlimited =
        StoreUnlimited(
            hasCariUnlimited = hasCariUnlimited
        )
}
