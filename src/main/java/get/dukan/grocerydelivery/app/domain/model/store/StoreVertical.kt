/*
 * Pairs a numeric vertical id with a vertical name that is never null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreVertical(
    val verticalId: Int,
    val verticalName: String
)
