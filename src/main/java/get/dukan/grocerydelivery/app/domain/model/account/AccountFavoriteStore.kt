/*
 * Holds a favorite store's id, name, optional logo, average rating and delivery details.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class AccountFavoriteStore(
    val id: Int,
    val name: String,
    val logo: String?,
    val averageRatings: Double,
    val delivery: FavoriteDelivery
)
