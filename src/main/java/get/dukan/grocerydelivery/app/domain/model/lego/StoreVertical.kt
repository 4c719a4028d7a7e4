/*
 * Holds a store vertical as an immutable pair of numeric id and name.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StoreVertical(
        val id: Int,
        val name: String
)
