/*
 * Pairs a customer id with a customer name that may be null; equality compares both values.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class RatingCustomer(
    val customerName: String?,
    val customerId: Int
)
