/*
 * Maps the store's basic info block from the Gson-parsed response into the domain
 * StoreDetailsInfo, field for field, with JSON keys bound by SerializedName.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsInfo

/**
 * Data class for transferring store details info
 */
data class StoreDetailsInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("vendor_id") val vendorId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("analytics_name") val analyticsName: String?,
    @SerializedName("is_favourite") val isFavourite: Boolean,
    @SerializedName("is_out_of_range") val isOutOfRange: Boolean,
    @SerializedName("is_open") val isOpen: Boolean,
    @SerializedName("average_rating") val averageRating: Double,
    @SerializedName("logo") val logo: String?,
    @SerializedName("opening_hours") val openingHours: String,
    @SerializedName("opening_hours_slots") val openingHoursSlots: List<String>
) {
    /**
     * Every value is passed through as is, including the nullable analyticsName and logo and the
     * openingHoursSlots list. No defaults, formatting or rounding are applied, so the domain model
     * sees exactly what the JSON held. For example, an averageRating of 4.35 stays 4.35, and a
     * missing logo stays null.
     */
    fun toStoreDetailsInfo() = StoreDetailsInfo(
        id = id,
        vendorId = vendorId,
        name = name,
        analyticsName = analyticsName,
        isFavourite = isFavourite,
        isOutOfRange = isOutOfRange,
        isOpen = isOpen,
        averageRating = averageRating,
        logo = logo,
        openingHours = openingHours,
        openingHoursSlots = openingHoursSlots
    )
}
