/*
 * Runs after an error on the orders screen and leaves the screen by navigating up, but only for
 * network errors.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyOrdersErrorHandler implements Function0 {
    public final Throwable error;
    public final MyOrdersFragment fragment;

    public MyOrdersErrorHandler(Throwable error, MyOrdersFragment fragment) {
        this.error = error;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // findNavController throws if the fragment has no NavController, for example once it is
        // detached. Any such exception is swallowed, so the handler still returns Unit.
        try {
            if (ErrorBehaviorHelper.INSTANCE.isNetworkError(this.error)) {
                FragmentKt.findNavController(this.fragment).navigateUp();
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
