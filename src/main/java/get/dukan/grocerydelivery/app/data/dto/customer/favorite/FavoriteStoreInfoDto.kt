/*
 * Carries a store's ids, name, optional analytics name, rating and optional banner and logo
 * strings; FavoriteStoreDto reads every field into FavoriteStore.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteStoreInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("vendor_id") val vendorId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("banner") val banner: String?,
    @SerializedName("logo") val logo: String?,
)
