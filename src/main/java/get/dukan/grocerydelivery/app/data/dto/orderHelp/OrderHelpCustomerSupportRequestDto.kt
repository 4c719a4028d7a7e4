/*
 * Request body for raising a customer support request on an order. Each field is named for JSON
 * through SerializedName.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

/**
 * Only order_id and the request type are required. The other fields default to null, so each
 * request kind sets just the ones it uses.
 */
data class OrderHelpCustomerSupportRequestDto(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("customer_support_request_type")
    val customerSupportRequestType: String,
    @SerializedName("refund_payment_method")
    val refundPaymentMethod: String? = null,
    @SerializedName("products")
    val products: List<OrderHelpCustomerSupportRequestProductDto>? = null,
    @SerializedName("reason_type")
    val reasonType: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("address_id")
    val addressId: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
)
