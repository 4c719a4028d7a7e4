/*
 * Checkout price totals, which Gson fills from the JSON keys items_total and total_pay.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class PriceDetailsDto(
	@SerializedName("items_total")
	val itemsTotal: Double,
	@SerializedName("total_pay")
	val totalPay: Double
)
