/*
 * Declares no navigation actions: the companion object is empty and the constructor is private.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription

class UnlimitedCancelledSubscriptionFragmentDirections private constructor() {
    companion object {
    }
}
