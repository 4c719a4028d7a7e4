/*
 * Passes each received list of trackable orders unchanged to the fragment's bindTrackableOrders.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

class TrackableOrdersObserver(private val fragment: HomeFragment) : (List<Any>) -> Unit {
    override fun invoke(trackableOrders: List<Any>) {
        fragment.bindTrackableOrders(trackableOrders)
    }
}
