/*
 * Holds a delivery headline title and description alongside a list of Timeline entries.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class DeliveryLog(
    val headlineTitle: String,
    val headlineDescription: String,
    val timeline: List<Timeline>
)
