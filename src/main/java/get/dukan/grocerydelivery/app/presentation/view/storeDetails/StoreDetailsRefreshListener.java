/*
 * Reloads the selected store menu when the user swipes to refresh the store details screen. It
 * also clears the fragment's set of visible menu items.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails;
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu;

public final class StoreDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StoreDetailsFragment fragment;

    public StoreDetailsRefreshListener(StoreDetailsFragment storeDetailsFragment) {
        this.fragment = storeDetailsFragment;
    }

    @Override
    public final void onRefresh() {
        StoreDetailsMenu selectedMenu;
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        StoreDetails storeDetails = storeDetailsFragment.getViewModel().getStoreDetails().getValue();
        // A reload is requested only when both the store details and a selected menu exist.
        // Otherwise the swipe triggers no load.
        if (!(storeDetails == null || (selectedMenu = storeDetails.getSelectedMenu()) == null)) {
            storeDetailsFragment.getViewModel().loadStoreMenu(storeDetails.getId(), selectedMenu.getId());
        }
        // The visible items are cleared in every case, including when no reload was requested.
        storeDetailsFragment.getVisibleMenuItems().clear();
    }
}
