/*
 * Callback that receives the id of a trackable order the user tapped.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView

internal interface OnTrackableOrderClickListener {
    fun onTrackableOrderClicked(orderId: Int)
}
