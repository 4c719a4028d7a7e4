package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for MyOrderPaymentDto API response.
 * @param totalPay amount customer has to pay
 */
data class MyOrderPaymentDto (
    @SerializedName("amount_payable")
    val totalPay: Double
)
