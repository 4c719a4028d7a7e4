/*
 * Fixed set of line styles, each paired with a lowercase string value.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

enum class OrderLineStyle(val value: String) {
    BOLD("bold"),
    ITALIC("italic"),
    NORMAL("normal")
}
