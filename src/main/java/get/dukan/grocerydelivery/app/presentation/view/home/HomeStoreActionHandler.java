/*
 * Three-argument home callback whose argument meanings depend on id. For id 0 the second argument
 * is an action string and the third a store id, both passed to onStoreClicked. For any other id
 * the arguments are a vertical id, a vertical name and an action string; the click is logged with
 * the user's uuid, or null, before the action is handled.
 */
package get.dukan.grocerydelivery.app.presentation.view.home;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeStoreActionHandler implements Function3<Object, Object, Object, Unit> {
    public final int id;
    public final HomeFragment fragment;

    public HomeStoreActionHandler(HomeFragment homeFragment, int id) {
        this.id = id;
        fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object verticalIdArg, Object actionOrNameArg, Object storeIdOrActionArg) {
        switch (id) {
            case 0:
                // Each cast happens inside its own branch, so the id 0 path never reads or casts
                // the first argument.
                fragment.onStoreClicked((Integer) storeIdOrActionArg, (String) actionOrNameArg);
                return Unit.INSTANCE;
            default:
                Integer verticalId = (Integer) verticalIdArg;
                String verticalName = (String) actionOrNameArg;
                String action = (String) storeIdOrActionArg;
                User user = fragment.getViewModel().getUserInteractor().getUser();
                EventLogger.INSTANCE.logVerticalClick(user != null ? user.getUuid() : null, verticalId, verticalName, action);
                fragment.handleUniversalAction(action);
                return Unit.INSTANCE;
        }
    }
}
