package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import z6.b_2

/**
 * Both amounts are Double, so they can carry binary rounding error; round before display or
 * comparison.
 */
data class PriceDetailsDto(
	@b_2("items_total")
	val itemsTotal: Double,
	@b_2("total_pay")
	val totalPay: Double
)
