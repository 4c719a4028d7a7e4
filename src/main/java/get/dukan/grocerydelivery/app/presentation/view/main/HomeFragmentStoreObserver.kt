/*
 * Opens store details when a non-null Store arrives, passing the store's id and its out-of-range
 * flag to the view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.lifecycle.Observer
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store

class HomeFragmentStoreObserver(private val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value returns without navigating.
        val store = value as Store? ?: return
        fragment.viewModel.navigateToStoreDetails(store.id, isOutOfRange = store.isOutOfRange)
    }
}
