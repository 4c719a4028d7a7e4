/*
 * Callback run when the empty carousel's discover-more button is tapped.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

fun interface OnDiscoverMoreStoresClickListener {
    fun onDiscoverMoreStoresClicked()
}
