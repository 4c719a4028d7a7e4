/*
 * Holds an account entry's component key, title and optional description.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class AccountComponent(
    val component: String,
    val title: String,
    val description: String?
)
