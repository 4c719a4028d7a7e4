/*
 * Wraps a single eta string, compared by value as a data class.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class FavoriteDelivery(
    val eta: String,
)
