package get.dukan.grocerydelivery.app.presentation.view.hub;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HubFunction2 implements Function2 {
    public final int kind;
    public final HubFragment fragment;

    public HubFunction2(HubFragment hubFragment, int i) {
        this.kind = i;
        this.fragment = hubFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                int intValue = ((Integer) obj2).intValue();
                this.fragment.openTarget(intValue, str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj2;
                HubFragment hubFragment = this.fragment;
                User user = hubFragment.getViewModel().getUserInteractor().getUser();
                EventLogger.INSTANCE.logBannerClick(user != null ? user.getUuid() : null, str2);
                hubFragment.handleUniversalAction(str2);
                return Unit.INSTANCE;
        }
    }
}
