package get.dukan.grocerydelivery.app.presentation.view.home;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * id 0 ignores the first argument and passes (third as Integer, second) to onItemClick. Other ids
 * take (Integer, String, action string) as a vertical click.
 */
public final class HomeStoreActionHandler implements Function3<Object, Object, Object, Unit> {
    public final int id;
    public final HomeFragment fragment;

    public HomeStoreActionHandler(HomeFragment homeFragment, int i) {
        id = i;
        fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3) {
        switch (id) {
            case 0:
                fragment.onStoreClicked((Integer) obj3, (String) obj2);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                HomeFragment homeFragment = fragment;
                User user = homeFragment.getViewModel().getUserInteractor().getUser();
                // The click is logged before the action runs. With no signed-in user, the uuid is
                // null.
                EventLogger.INSTANCE.logVerticalClick(user != null ? user.getUuid() : null, num, str, str2);
                homeFragment.handleUniversalAction(str2);
                return Unit.INSTANCE;
        }
    }
}
