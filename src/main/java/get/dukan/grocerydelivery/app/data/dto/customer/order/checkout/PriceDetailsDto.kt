package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for priceDetails dto API response.
 * @param itemsTotal is the cart item total amount to pay.
 * @param customerToPay is the extra money customer has to  pay.
 * @param totalPay is the total money customer has to pay.
 */
data class PriceDetailsDto (
    @SerializedName("items_total")
    val itemsTotal: Double,
    @SerializedName("customer_to_pay")
    val customerToPay: Double?,
    @SerializedName("total_pay")
    val totalPay: Double
)
