/*
 * Holds one FavoriteStore, so each favorite here refers to a store.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.favorite

data class Favorite(
    val store: FavoriteStore,
)
