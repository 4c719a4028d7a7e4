/*
 * Gson request body carrying the reason sent when cancelling an order.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class CancelOrderDto(
    @SerializedName("cancellation_reason")
    val cancellationReason: String
)
