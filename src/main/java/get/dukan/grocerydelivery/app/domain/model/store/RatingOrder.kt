/*
 * Holds an order id with a code that is never null; equality compares both values.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class RatingOrder(
    val code: String,
    val orderId: Int
)
