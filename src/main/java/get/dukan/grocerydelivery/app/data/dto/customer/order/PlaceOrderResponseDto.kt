package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

/**
 * Dto class for place order response
 *
 */
data class PlaceOrderResponseDto(
    @SerializedName("order")
    val order: OrderDto,

    @SerializedName("payment")
    val payment: PaymentDto,
)
