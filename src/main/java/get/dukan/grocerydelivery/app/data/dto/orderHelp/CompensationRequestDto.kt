/*
 * Request body for asking compensation on an order; Gson writes each field under its snake_case
 * key, and description may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

data class CompensationRequestDto(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_help_type")
    val orderHelpType: String,
    @SerializedName("refund_payment_method_id")
    val refundPaymentMethodId: Int,
    @SerializedName("description")
    val description: String?,
    @SerializedName("products")
    val products: List<OrderHelpCompensationRequestProductsDto>

)
