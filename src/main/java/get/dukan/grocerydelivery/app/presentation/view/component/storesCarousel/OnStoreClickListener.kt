/*
 * Callback the stores carousel invokes with the Store whose card was tapped.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.storesCarousel

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store

fun interface OnStoreClickListener {
  fun onStoreClicked(store: Store)
}
