/*
 * Core store facts Gson reads from the info object; toOfferStore copies them, turning a missing
 * allow_scheduled_orders into false while a missing logo stays null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStoreInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String?,
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("is_open") val isOpen: Boolean,
    @SerializedName("allow_scheduled_orders") val allowScheduledOrders: Boolean?
)
