/*
 * Handles the results that come back from the order rating screen. It is a single Function1 whose
 * int tag picks one of three behaviours. Tag 0 shows an error dialog for a Throwable. Tag 1
 * navigates to a NavDirections value. Any other tag confirms a submitted rating with a toast and
 * returns to the home screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder;

import android.content.Context;
import android.widget.Toast;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The tag is fixed at construction, so one instance always runs the same branch, and the value it
 * is invoked with must match that branch's expected type.
 */
public final class RateOrderCallback implements Function1 {
    public final int tag;
    public final RateOrderFragment fragment;

    public RateOrderCallback(RateOrderFragment rateOrderFragment, int tag) {
        this.tag = tag;
        this.fragment = rateOrderFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // the tag selects which callback this instance stands for
        switch (this.tag) {
            case 0:
                Throwable error = (Throwable) value;
                RateOrderFragment rateOrderFragment = this.fragment;
                Context context = rateOrderFragment.requireContext();
                String message = error.getMessage();
                DispatchingThunk dialogAction = new DispatchingThunk(8, error, rateOrderFragment);
                // The boolean argument is true only when the error is not a network error. A null
                // error message is shown as an empty string.
                DialogBuilder.INSTANCE.showDialog(context, !ErrorBehaviorHelper.INSTANCE.isNetworkError(error),
                        context.getString(get.cari.bestfooddelivery.app.R.string.error), message != null ? message : "", (Function0) dialogAction).show();
                return Unit.INSTANCE;
            case 1:
                NavDirections navDirections = (NavDirections) value;
                try {
                    // Navigation can throw, for example when the fragment is no longer attached to
                    // a NavController, so it is wrapped in try/catch.
                    FragmentKt.findNavController(this.fragment).navigate(navDirections);
                } catch (Exception ignored) {
                    // navigation failures are ignored
                }
                return Unit.INSTANCE;
            default:
                RateOrderFragment ratedFragment = this.fragment;
                Context toastContext = ratedFragment.requireContext();
                Toast.makeText(toastContext, ratedFragment.getString(get.cari.bestfooddelivery.app.R.string.thanks_for_rating), Toast.LENGTH_SHORT).show();
                // With inclusive set to false, entries above the home destination are popped and
                // home itself stays on the back stack.
                FragmentKt.findNavController(ratedFragment).popBackStack(get.cari.bestfooddelivery.app.R.id.homeFragment, false);
                return Unit.INSTANCE;
        }
    }
}
