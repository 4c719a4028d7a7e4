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
 * The type of obj depends on action: 0 takes UnlimitedInfo, 1 takes NavDirections, and anything
 * else takes a Throwable. Each branch casts, so a mismatched type throws ClassCastException.
 * Always returns Unit.
 */
public final class UnlimitedSubscriptionResultHandler implements Function1, Observer<Object> {
    public final int action;
    public final UnlimitedSubscriptionFragment fragment;

    public UnlimitedSubscriptionResultHandler(UnlimitedSubscriptionFragment unlimitedSubscriptionFragment, int i) {
        this.action = i;
        this.fragment = unlimitedSubscriptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        UnlimitedSubscriptionFragment unlimitedSubscriptionFragment = this.fragment;
        switch (i) {
            case 0:
                UnlimitedInfo unlimitedInfo = (UnlimitedInfo) obj;
                // Anyone who has or had a subscription goes to the manage screen. Everyone else
                // goes to plans.
                if (unlimitedInfo.hadOrHaveASubscription()) {
                    UnlimitedSubscriptionFragmentArgs unlimitedSubscriptionFragmentArgs = unlimitedSubscriptionFragment.getArgs();
                    // An entryPointScreenId of -1 is replaced by this screen's id, so the manage
                    // screen's back action has a destination to pop to. The plans route below
                    // receives the raw value, -1 included.
                    unlimitedSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedSubscriptionFragmentDirections.ActionUnlimitedSubscriptionFragmentToUnlimitedManageSubscriptionFragment(unlimitedSubscriptionFragmentArgs.getEntryPointScreenId() == -1 ? R.id.unlimitedSubscriptionFragment : unlimitedSubscriptionFragmentArgs.getEntryPointScreenId(), unlimitedInfo));
                } else {
                    unlimitedSubscriptionFragment.getViewModel().getMessageEvent().setValue(new UnlimitedSubscriptionFragmentDirections.ActionUnlimitedSubscriptionFragmentToUnlimitedPlansFragment(unlimitedInfo, unlimitedSubscriptionFragment.getArgs().getEntryPointScreenId()));
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    // Navigation failures are logged rather than allowed to crash the screen.
                    FragmentKt.findNavController(unlimitedSubscriptionFragment).navigate((NavDirections) obj);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                Context requireContext = unlimitedSubscriptionFragment.requireContext();
                String message = th.getMessage();
                // Network errors pass false as the second dialog argument and all other errors
                // pass true. The throwable's message, which may be null, becomes the dialog text.
                DialogBuilder.INSTANCE.showDialog(requireContext, !ErrorBehaviorHelper.INSTANCE.isNetworkError(th), requireContext.getString(R.string.error), String.valueOf(message), (Function0) new DispatchingThunk(11, th, unlimitedSubscriptionFragment)).show();
                return Unit.INSTANCE;
        }
    }
}
