/*
 * Gson-mapped "info" object describing a favourite store's identity, images and rating.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favourite

import com.google.gson.annotations.SerializedName

/**
 * analyticsName, banner and logo are nullable, so JSON that omits them or sends null for them
 * still maps.
 */
data class FavouriteStoreInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("vendor_id") val vendorId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("banner") val banner: String?,
    @SerializedName("logo") val logo: String?
)
