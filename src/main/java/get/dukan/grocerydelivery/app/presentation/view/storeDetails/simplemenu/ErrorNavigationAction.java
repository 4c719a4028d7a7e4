/*
 * Runs as an error callback for the simple menu screen. Given the error it was built with, it
 * navigates up from the fragment when the error helper classifies the error as a network error,
 * and otherwise does nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorNavigationAction implements Function0 {
    public final Throwable error;
    public final SimpleMenuFragment fragment;

    public ErrorNavigationAction(Throwable error, SimpleMenuFragment simpleMenuFragment) {
        this.error = error;
        this.fragment = simpleMenuFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Throwable error = this.error;
        SimpleMenuFragment fragment = this.fragment;
        // Leave the screen when the error calls for it; failures while navigating are ignored.
        try {
            // Any other kind of error leaves the user on the menu, and the result is Unit either
            // way.
            if (ErrorBehaviorHelper.INSTANCE.isNetworkError(error)) {
                FragmentKt.findNavController(fragment).navigateUp();
            }
            unit = Unit.INSTANCE;
        } catch (Exception ignored) {
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
