/*
 * Handles clicks on the manage-subscription screen, picking the behaviour from an action code
 * fixed at construction. Most branches read the info held by the view model's subscription-info
 * result. They then call a view model operation (undo the next plan, reactivate) or post
 * directions on the message event to the change-plan dialog, the plans screen or the
 * cancellation-reason screen. Codes 5 to 7 delegate retrying and payment editing to the fragment,
 * and any other code pops the back stack.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscription;

import timber.log.Timber;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final UnlimitedManageSubscriptionFragment fragment;

    public ManageSubscriptionClickListener(UnlimitedManageSubscriptionFragment unlimitedManageSubscriptionFragment, int action) {
        this.action = action;
        this.fragment = unlimitedManageSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        UnlimitedManageSubscriptionFragment unlimitedManageSubscriptionFragment = this.fragment;
        switch (this.action) {
            case 0:
                UnlimitedManageSubscriptionViewModel viewModel = unlimitedManageSubscriptionFragment.getViewModel();
                // These reads assume the result already holds info with a subscription and a
                // current plan; a null anywhere in the chain throws NullPointerException.
                int unlimitedId = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCurrentPlan().getUnlimitedId();
                String code = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCode();
                int id = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCurrentPlan().getId();
                // Passes the current plan's unlimited id, the subscription code and the current
                // plan's own id, in that order.
                viewModel.undoNextPlanSubscription(unlimitedId, code, id);
                return;
            case 1:
                UnlimitedManageSubscriptionViewModel viewModel2 = unlimitedManageSubscriptionFragment.getViewModel();
                int unlimitedId2 = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCurrentPlan().getUnlimitedId();
                String code2 = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCode();
                // Unlike code 0, this passes no plan id, only the unlimited id and the
                // subscription code.
                viewModel2.reactivateSubscription(unlimitedId2, code2);
                return;
            case 2:
                // The change dialog receives the subscription code and the next billing date, read
                // without null checks, as in codes 0 and 1.
                unlimitedManageSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedManageSubscriptionFragmentDirections.ActionUnlimitedManageSubscriptionFragmentToUnlimitedChangeSubscriptionDialogFragment(unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getCode(), unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue().getSubscription().getNextBillingDate()));
                return;
            case 3:
                UnlimitedInfo unlimitedInfo = unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue();
                // Unlike codes 0 to 2, codes 3 and 4 check for missing info and ignore the click
                // when it is absent.
                if (unlimitedInfo != null) {
                    unlimitedManageSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedManageSubscriptionFragmentDirections.ActionUnlimitedManageSubscriptionFragmentToUnlimitedPlansFragment(unlimitedInfo));
                    return;
                }
                return;
            case 4:
                UnlimitedInfo unlimitedInfo2 = (UnlimitedInfo) unlimitedManageSubscriptionFragment.getViewModel().getSubscriptionInfoResult().getValue();
                if (unlimitedInfo2 != null) {
                    UnlimitedSubscription subscription = unlimitedInfo2.getSubscription();
                    if (subscription != null) {
                        // The trial type is sent as its type value, along with the trial and
                        // active flags and the plan's unlimited id; the trial type and current
                        // plan themselves are not null-checked.
                        unlimitedManageSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedManageSubscriptionFragmentDirections.ActionUnlimitedManageSubscriptionFragmentToUnlimitedCancelSubscriptionReasonFragment(subscription.getCode(), subscription.getTrialType().getType(), subscription.isInTrial(), subscription.getCurrentPlan().getUnlimitedId(), subscription.isActive()));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Retry is called with an empty string argument.
                unlimitedManageSubscriptionFragment.retrySubscription("");
                return;
            case 6:
                // Codes 6 and 7 both start payment editing.
                unlimitedManageSubscriptionFragment.startEditPayment();
                return;
            case 7:
                unlimitedManageSubscriptionFragment.startEditPayment();
                return;
            default:
                // Return to the screen the subscription flow was entered from.
                try {
                    // The false argument keeps the entry-point destination and removes everything
                    // above it; any exception thrown is logged and the click ends there.
                    FragmentKt.findNavController(unlimitedManageSubscriptionFragment).popBackStack(unlimitedManageSubscriptionFragment.getNavArgs().getEntryPointScreenId(), false);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return;
                }
        }
    }
}
