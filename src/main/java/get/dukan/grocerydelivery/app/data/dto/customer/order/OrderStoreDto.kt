/*
 * Holds an order's store details, filled by Gson from the JSON keys below, and converts them into
 * the domain OrderStore through toOrderStore. Most fields pass through unchanged. Only the name,
 * the preparation mode and the nested country are reshaped on the way.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.dallevik.core.enum_.StorePreparationMode
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderStore

/**
 * Dto for order store information
 *
 */
data class OrderStoreDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("average_ratings")
    val averageRatings: Double?,

    @SerializedName("contact_number")
    val contactNumber: String?,

    @SerializedName("lat")
    val lat: String?,

    @SerializedName("lng")
    val lng: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("timezone")
    val timeZone: String?,

    @SerializedName("preparation_mode")
    val preparationMode: String?,

    @SerializedName("country")
    val country: ReorderStoreCountryDto,

    @SerializedName("vendor_id")
    val vendorId: Int?,

    @SerializedName("analytics_name")
    val analyticsName: String?,
) {
    /**
     * A null name becomes an empty string. The preparation mode is found by comparing the raw
     * string with each StorePreparationMode value, and a null or unmatched string falls back to
     * AUTO. From the nested country only isoTwoCode is kept, as countryCode.
     */
    fun toOrderStore() = OrderStore(
        id = id,
        name = name.orEmpty(),
        image = image,
        averageRatings = averageRatings,
        contactNumber = contactNumber,
        lat = lat,
        lng = lng,
        address = address,
        timezone = timeZone,
        preparationMode = StorePreparationMode.values()
            .find { it.value == preparationMode } ?: StorePreparationMode.AUTO,
        countryCode = country.isoTwoCode,
        vendorId = vendorId,
        analyticsName = analyticsName,
    )
}
