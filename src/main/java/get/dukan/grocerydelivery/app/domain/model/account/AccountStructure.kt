/*
 * Holds two ordered lists of ComponentDetails, main and myAccount, that are kept separate.
 */
package get.dukan.grocerydelivery.app.domain.model.account

import get.dukan.grocerydelivery.app.domain.model.core.ComponentDetails

data class AccountStructure(
    val main: List<ComponentDetails>,
    val myAccount: List<ComponentDetails>
)
