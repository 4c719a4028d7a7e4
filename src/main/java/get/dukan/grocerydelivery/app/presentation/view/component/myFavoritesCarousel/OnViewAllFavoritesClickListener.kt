/*
 * Callback invoked when the favorites carousel's view-all link is tapped.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myFavoritesCarousel

fun interface OnViewAllFavoritesClickListener {
    fun onViewAllFavoritesClicked()
}
