package get.dukan.grocerydelivery.app.presentation.view.home;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * obj is always cast to String. Every id except 1 passes (obj2 as Integer, obj) to onItemClick. id
 * 1 reads obj2 as a banner action string.
 */
public final class HomeActionHandler implements Function2<Object, Object, Unit> {
    public final int id;
    public final HomeFragment fragment;

    public HomeActionHandler(HomeFragment homeFragment, int i) {
        id = i;
        fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        String str = (String) obj;
        switch (id) {
            case 0:
                fragment.onStoreClicked((Integer) obj2, str);
                return Unit.INSTANCE;
            case 1:
                String action = (String) obj2;
                HomeFragment homeFragment = fragment;
                User user = homeFragment.getViewModel().getUserInteractor().getUser();
                // The banner click is logged before the action is handled. With no user, the uuid
                // is logged as null.
                EventLogger.INSTANCE.logBannerClick(user != null ? user.getUuid() : null, action);
                homeFragment.handleUniversalAction(action);
                return Unit.INSTANCE;
            case 2:
                fragment.onStoreClicked((Integer) obj2, str);
                return Unit.INSTANCE;
            case 3:
                fragment.onStoreClicked((Integer) obj2, str);
                return Unit.INSTANCE;
            default:
                fragment.onStoreClicked((Integer) obj2, str);
                return Unit.INSTANCE;
        }
    }
}
