/*
 * Holds an order's time as a plain string in an immutable value type.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class OrderSwimlaneItemTimeline(
    val orderTime: String,
)
