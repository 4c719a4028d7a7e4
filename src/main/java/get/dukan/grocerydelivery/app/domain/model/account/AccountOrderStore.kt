/*
 * Holds an ordering store's name and an optional banner.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class AccountOrderStore(
    val name: String,
    val banner: String?
)
