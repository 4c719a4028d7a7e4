/*
 * Holds one timeline entry; description may be left out, but time must always be passed, even as
 * null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class Timeline(
    val title: String,
    val description: String? = null,
    val time: String?
)
