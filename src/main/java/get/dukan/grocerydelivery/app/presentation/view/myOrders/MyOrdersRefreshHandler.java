/*
 * Acts as both the swipe-to-refresh listener and an activity result callback for the orders
 * fragment. Each path reloads orders, but under different conditions.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MyOrdersRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final MyOrdersFragment fragment;

    public MyOrdersRefreshHandler(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult activityResult) {
        Intent intent;
        // -1 is Activity.RESULT_OK. Orders are fetched only when the result is OK, carries data,
        // and that data marks a successful login, so a cancelled or failed sign-in leaves the list
        // unchanged.
        if (activityResult.getResultCode() == -1 && (intent = activityResult.getData()) != null && intent.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false)) {
            this.fragment.getViewModel().getMyOrders();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // A swipe always reloads, with no login check.
        this.fragment.reloadOrders();
    }
}
