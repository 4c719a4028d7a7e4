/*
 * Zero-argument HomeFragment callback chosen by id. Id 0 asks the view model to navigate to main,
 * and any other id sends the global cart direction.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationAction implements Function0 {
    public final int id;
    public final HomeFragment fragment;

    public HomeNavigationAction(HomeFragment homeFragment, int id) {
        this.id = id;
        fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                fragment.getViewModel().navigateToMain();
                return Unit.INSTANCE;
            default:
                // The cart direction is sent on the message event rather than through
                // navigateToMain.
                fragment.getViewModel().getMessageEvent().setValue(NavGraphMainDirections.Companion.actionGlobalCartFragment());
                return Unit.INSTANCE;
        }
    }
}
