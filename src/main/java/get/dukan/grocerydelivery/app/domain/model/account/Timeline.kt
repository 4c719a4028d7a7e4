/*
 * Wraps a single orderTime string, compared by value as a data class.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class Timeline(
    val orderTime: String,
)
