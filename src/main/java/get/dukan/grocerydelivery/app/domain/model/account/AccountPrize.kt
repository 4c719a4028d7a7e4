/*
 * Holds a prize id together with the text describing its points.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class AccountPrize(
    val id: Int,
    val pointDescription: String
)
