/*
 * Holds a store's details as Gson reads them: id, name, optional logo, country code, rating and
 * three optional flags.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

/**
 * The three Boolean? flags are null when missing from the JSON, which is distinct from false.
 */
data class SearchStoreInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String?,
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("is_open") val isOpen: Boolean?,
    @SerializedName("allow_scheduled_orders") val allowScheduledOrders: Boolean?,
    @SerializedName("is_favourite") val isFavourite: Boolean?
)
