/*
 * Routes the results of the subscription entry screen through one object that is both a Kotlin
 * single-argument callback and a LiveData observer. onChanged only forwards to invoke, so both
 * paths behave the same. The action code chosen at construction decides whether the value is
 * treated as loaded subscription info, as navigation directions to follow, or as an error to show
 * in a dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.cari.bestfooddelivery.app.R;
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo;

import kotlin.Unit;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The type of value depends on action: 0 takes UnlimitedInfo, 1 takes NavDirections, and anything
 * else takes a Throwable. Each branch casts, so a mismatched type throws ClassCastException.
 * Always returns Unit.
 */
public final class UnlimitedSubscriptionResultHandler implements Function1, Observer<Object> {
    /**
     * Selects the branch in invoke and stays fixed for the life of the handler.
     */
    public final int action;
    public final UnlimitedSubscriptionFragment fragment;

    public UnlimitedSubscriptionResultHandler(UnlimitedSubscriptionFragment unlimitedSubscriptionFragment, int action) {
        this.action = action;
        this.fragment = unlimitedSubscriptionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        UnlimitedSubscriptionFragment unlimitedSubscriptionFragment = this.fragment;
        switch (this.action) {
            case 0:
                UnlimitedInfo unlimitedInfo = (UnlimitedInfo) value;
                // Users who had or have a subscription go to the manage screen; all others go to
                // the plans screen.
                if (unlimitedInfo.hadOrHaveASubscription()) {
                    UnlimitedSubscriptionFragmentArgs unlimitedSubscriptionFragmentArgs = unlimitedSubscriptionFragment.getArgs();
                    // An entry point id of -1 is replaced by this screen's own destination id, so
                    // the manage screen never receives -1, whereas the plans branch below passes
                    // the raw value, -1 included.
                    unlimitedSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedSubscriptionFragmentDirections.ActionUnlimitedSubscriptionFragmentToUnlimitedManageSubscriptionFragment(unlimitedSubscriptionFragmentArgs.getEntryPointScreenId() == -1 ? R.id.unlimitedSubscriptionFragment : unlimitedSubscriptionFragmentArgs.getEntryPointScreenId(), unlimitedInfo));
                } else {
                    unlimitedSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedSubscriptionFragmentDirections.ActionUnlimitedSubscriptionFragmentToUnlimitedPlansFragment(unlimitedInfo, unlimitedSubscriptionFragment.getArgs().getEntryPointScreenId()));
                }
                return Unit.INSTANCE;
            case 1:
                // Any exception from navigate is logged and swallowed, so the handler still
                // returns Unit instead of crashing the screen.
                try {
                    FragmentKt.findNavController(unlimitedSubscriptionFragment).navigate((NavDirections) value);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) value;
                Context context = unlimitedSubscriptionFragment.requireContext();
                String message = error.getMessage();
                // The second dialog argument is true only for non-network errors. A null message
                // is shown as the text "null" because String.valueOf turns null into that string.
                // The final callback is a DispatchingThunk with code 11 that carries the error and
                // the fragment.
                DialogBuilder.INSTANCE.showDialog(context, !ErrorBehaviorHelper.INSTANCE.isNetworkError(error), context.getString(R.string.error), String.valueOf(message), (Function0) new DispatchingThunk(11, error, unlimitedSubscriptionFragment)).show();
                return Unit.INSTANCE;
        }
    }
}
