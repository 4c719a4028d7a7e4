/*
 * Pairs a store id with a store name that may be null; equality compares both values.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class RatingStore(
    val storeName: String?,
    val storeId: Int
)
