package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

/**
 * Dto class for store and driver rating feedback
 *
 */
data class RateOrderDto(
    @SerializedName("driver_rating")
    val driverRating: Int,
    @SerializedName("driver_comment")
    val driverComment: String?,
    @SerializedName("store_rating")
    val storeRating: Int,
    @SerializedName("store_comment")
    val storeComment: String?
)
