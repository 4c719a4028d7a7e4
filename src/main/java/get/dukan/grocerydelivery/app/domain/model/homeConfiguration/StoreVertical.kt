/*
 * Pairs a store vertical's integer id with its name.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoreVertical(
    val id: Int,
    val name: String
)
