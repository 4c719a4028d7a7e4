/*
 * Callback that receives the id of a tapped favorite store card.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel

fun interface OnFavoriteStoreClickListener {
    fun onFavoriteStoreClicked(storeId: Int)
}
