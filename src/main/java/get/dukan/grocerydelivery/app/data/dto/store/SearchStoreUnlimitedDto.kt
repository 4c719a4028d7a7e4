/*
 * Wraps the single "has_cari_unlimited" flag read from a store's extra.unlimited object.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreUnlimitedDto(
    @SerializedName("has_cari_unlimited") val hasCariUnlimited: Boolean
)
