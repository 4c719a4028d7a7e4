/*
 * Callback receiving a tapped order card's id and in-progress delivery flag.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

fun interface OnOrderClickListener {
    fun onOrderClicked(orderId: Int, isDeliveryInProgress: Boolean)
}
