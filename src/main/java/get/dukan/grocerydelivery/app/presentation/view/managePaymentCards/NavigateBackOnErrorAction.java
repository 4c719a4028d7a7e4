/*
 * Dialog action for the payment cards screen. When the captured error is a network error, it
 * navigates up and leaves the screen; for any other error it does nothing. Any Exception from the
 * check or the navigation is caught and dropped.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackOnErrorAction implements Function0  {
    public final Throwable error;
    public final ManagePaymentCardsFragment fragment;
    public NavigateBackOnErrorAction(Throwable error, ManagePaymentCardsFragment fragment) {
        super();
        this.error = error;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke()
    {
        try {
            if (ErrorBehaviorHelper.INSTANCE.isNetworkError(error)) {
                FragmentKt.findNavController(this.fragment).navigateUp();
            }
        } catch (Exception exception) {
        }
        return Unit.INSTANCE;
    }

}
