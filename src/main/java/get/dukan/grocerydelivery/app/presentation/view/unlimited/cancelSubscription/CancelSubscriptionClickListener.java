/*
 * Handles button clicks on the cancel-subscription screen, choosing behaviour by an action code
 * fixed at construction. Code 0 navigates up, 1 pops the back stack to the manage-subscription
 * destination, and any other code starts cancellation.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;

import get.cari.bestfooddelivery.app.R;

public final class CancelSubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final UnlimitedCancelSubscriptionFragment fragment;

    public CancelSubscriptionClickListener(UnlimitedCancelSubscriptionFragment unlimitedCancelSubscriptionFragment, int action) {
        this.action = action;
        this.fragment = unlimitedCancelSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        UnlimitedCancelSubscriptionFragment unlimitedCancelSubscriptionFragment = this.fragment;
        switch (this.action) {
            case 0:
                FragmentKt.findNavController(unlimitedCancelSubscriptionFragment).navigateUp();
                return;
            case 1:
                // The false argument keeps the manage-subscription destination itself on the stack
                // and removes only the entries above it.
                FragmentKt.findNavController(unlimitedCancelSubscriptionFragment).popBackStack(R.id.unlimitedManageSubscriptionFragment, false);
                return;
            default:
                // A trial subscription gets a yes/no dialog. Its handler, built with action 3,
                // reaches the default branch of CancelSubscriptionResultHandler, which dismisses
                // the dialog and then cancels. A non-trial subscription is cancelled at once with
                // no confirmation.
                if (unlimitedCancelSubscriptionFragment.getArgs().isInTrial()) {
                    DialogBuilder.INSTANCE.showYesNoDialog(unlimitedCancelSubscriptionFragment.requireContext(), unlimitedCancelSubscriptionFragment.getString(R.string.subscription_cancellation), unlimitedCancelSubscriptionFragment.getString(R.string.subscription_cancellation_description), new CancelSubscriptionResultHandler(unlimitedCancelSubscriptionFragment, 3)).show();
                    return;
                } else {
                    unlimitedCancelSubscriptionFragment.cancelSubscription();
                    return;
                }
        }
    }
}
