package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

/**
 * Called when the empty state's discover-more button is tapped.
 */
interface OnDiscoverMoreStoresClickListener {
    fun onDiscoverMoreStoresClicked()
}
