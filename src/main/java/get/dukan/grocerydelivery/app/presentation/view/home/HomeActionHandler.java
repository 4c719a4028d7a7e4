/*
 * Turns clicks from home-screen components into HomeFragment calls, using one class for several
 * callbacks that differ by id. The store-click ids pass a store id and an action string to
 * onStoreClicked. Id 1 handles a banner click: it logs the click with the current user's uuid and
 * then runs the banner's action.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * actionArg is always cast to String. Every id except 1 passes (valueArg as Integer, actionArg) to
 * onStoreClicked. id 1 reads valueArg as a banner action string.
 */
public final class HomeActionHandler implements Function2<Object, Object, Unit> {
    public final int id;
    public final HomeFragment fragment;

    public HomeActionHandler(HomeFragment homeFragment, int id) {
        this.id = id;
        fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object actionArg, Object valueArg) {
        String universalAction = (String) actionArg;
        switch (id) {
            case 0:
                // Ids 0, 2, 3 and the default branch all behave the same way.
                fragment.onStoreClicked((Integer) valueArg, universalAction);
                return Unit.INSTANCE;
            case 1:
                String action = (String) valueArg;
                User user = fragment.getViewModel().getUserInteractor().getUser();
                // When getUser returns null, the click is still logged, with a null uuid.
                EventLogger.INSTANCE.logBannerClick(user != null ? user.getUuid() : null, action);
                // The click is logged before the action is handled.
                fragment.handleUniversalAction(action);
                return Unit.INSTANCE;
            case 2:
                fragment.onStoreClicked((Integer) valueArg, universalAction);
                return Unit.INSTANCE;
            case 3:
                fragment.onStoreClicked((Integer) valueArg, universalAction);
                return Unit.INSTANCE;
            default:
                fragment.onStoreClicked((Integer) valueArg, universalAction);
                return Unit.INSTANCE;
        }
    }
}
