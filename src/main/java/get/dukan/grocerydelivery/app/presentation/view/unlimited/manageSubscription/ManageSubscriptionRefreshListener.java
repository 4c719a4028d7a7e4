/*
 * Ties the swipe-to-refresh gesture to reloading: each refresh calls getMySubscription on the
 * fragment's view model, which is looked up at gesture time, not at construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ManageSubscriptionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UnlimitedManageSubscriptionFragment fragment;

    public ManageSubscriptionRefreshListener(UnlimitedManageSubscriptionFragment unlimitedManageSubscriptionFragment) {
        this.fragment = unlimitedManageSubscriptionFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().getMySubscription();
    }
}
