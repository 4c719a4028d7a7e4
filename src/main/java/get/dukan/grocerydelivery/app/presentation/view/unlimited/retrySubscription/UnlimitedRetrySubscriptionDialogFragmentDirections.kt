/*
 * Declares no navigation actions, and its private constructor blocks creating instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.retrySubscription

class UnlimitedRetrySubscriptionDialogFragmentDirections private constructor() {
  companion object
}
