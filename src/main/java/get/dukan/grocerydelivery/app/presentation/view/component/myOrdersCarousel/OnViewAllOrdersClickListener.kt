/*
 * Callback run when the carousel's View all link is tapped.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

fun interface OnViewAllOrdersClickListener {
    fun onViewAllOrdersClicked()
}
