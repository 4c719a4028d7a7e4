/*
 * Handles a store tap by logging the selection with its sponsored flag and source, then opening
 * store details by id.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.presentation.util.EventLogger

class StoreClickListener(private val fragment: HomeFragment) :
    (Store, Boolean, String) -> Unit {
    override fun invoke(store: Store, isSponsored: Boolean, source: String) {
        // The second argument is always false here.
        EventLogger.logStoreSelection(
            store,
            false,
            isSponsored,
            source
        )
        // Unlike the store observer, this passes no out-of-range flag.
        fragment.viewModel.navigateToStoreDetails(store.id)
    }
}
