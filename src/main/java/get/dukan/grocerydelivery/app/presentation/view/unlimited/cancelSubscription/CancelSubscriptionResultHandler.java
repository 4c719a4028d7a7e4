/*
 * Handles results in the cancel-subscription flow through one Kotlin single-argument callback
 * whose action code, set at construction, gives the value its meaning. It can follow a finished
 * cancellation to the canceled-subscription screen, follow posted navigation directions, or show
 * an error in a dialog. As the confirmation callback of a yes/no dialog, it instead dismisses that
 * dialog and carries out the cancellation.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription;

import android.app.Dialog;
import android.content.Context;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;
import com.mindorks.nybus.NYBus;

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedMessages;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscription;
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel;
import get.cari.bestfooddelivery.app.R;

import kotlin.Unit;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The type of value depends on action: 0 takes UnlimitedInfo, 1 takes NavDirections, 2 takes a
 * Throwable, and anything else takes a Dialog. Casts throw on a mismatch. Always returns Unit.
 */
public final class CancelSubscriptionResultHandler implements Function1 {
    public final int action;
    public final UnlimitedCancelSubscriptionFragment fragment;

    public CancelSubscriptionResultHandler(UnlimitedCancelSubscriptionFragment unlimitedCancelSubscriptionFragment, int action) {
        this.action = action;
        this.fragment = unlimitedCancelSubscriptionFragment;
    }

    @Override
    public final Object invoke(Object value) {
        UnlimitedCancelSubscriptionFragment unlimitedCancelSubscriptionFragment = this.fragment;
        switch (this.action) {
            case 0:
                UnlimitedInfo unlimitedInfo = (UnlimitedInfo) value;
                // The refresh is posted on the home channel before the subscription is checked, so
                // it is sent even when the returned info has no subscription.
                NYBus.get().post("", "REFRESH_HOME_CHANNEL");
                UnlimitedSubscription subscription = unlimitedInfo.getSubscription();
                // When the result holds no subscription, no navigation happens.
                if (subscription != null) {
                    BaseViewModel viewModel = unlimitedCancelSubscriptionFragment.getViewModel();
                    UnlimitedMessages unlimitedMessages = subscription.getUnlimitedMessages();
                    // Title and description are each null when the subscription carries no
                    // messages, and they are passed on as null in that case.
                    String title = unlimitedMessages != null ? unlimitedMessages.getTitle() : null;
                    UnlimitedMessages unlimitedMessages2 = subscription.getUnlimitedMessages();
                    String description = unlimitedMessages2 != null ? unlimitedMessages2.getDescription() : null;
                    // The billing date comes from the returned subscription, while the trial type
                    // and trial flag come from this screen's navigation arguments.
                    viewModel.getMessageEvent().setValue(UnlimitedCancelSubscriptionFragmentDirections.Companion.actionUnlimitedCancelSubscriptionFragmentToUnlimitedCanceledSubscriptionFragment(subscription.getNextBillingDate(), unlimitedCancelSubscriptionFragment.getArgs().getTrialType(), title, description, unlimitedCancelSubscriptionFragment.getArgs().isInTrial()));
                }
                return Unit.INSTANCE;
            case 1:
                // Any exception from navigate is logged and dropped, so the user stays on this
                // screen.
                try {
                    FragmentKt.findNavController(unlimitedCancelSubscriptionFragment).navigate((NavDirections) value);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable) value;
                Context context = unlimitedCancelSubscriptionFragment.requireContext();
                String message = error.getMessage();
                // The second dialog argument is true only for non-network errors. A null message
                // is shown as the text "null". The final callback is a DispatchingThunk with code
                // 12 that carries the error and the fragment.
                DialogBuilder.INSTANCE.showDialog(context, !ErrorBehaviorHelper.INSTANCE.isNetworkError(error), context.getString(R.string.error), String.valueOf(message), (Function0) new DispatchingThunk(12, error, unlimitedCancelSubscriptionFragment)).show();
                return Unit.INSTANCE;
            default:
                ((Dialog) value).dismiss();
                unlimitedCancelSubscriptionFragment.cancelSubscription();
                return Unit.INSTANCE;
        }
    }
}
