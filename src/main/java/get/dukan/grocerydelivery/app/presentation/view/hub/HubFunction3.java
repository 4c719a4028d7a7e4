package get.dukan.grocerydelivery.app.presentation.view.hub;

import get.dukan.grocerydelivery.app.domain.model.lego.Store;
import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.FragmentNavExtentionKt;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HubFunction3 implements Function3 {
    public final int kind;
    public final HubFragment fragment;

    public HubFunction3(HubFragment hubFragment, int i) {
        this.kind = i;
        this.fragment = hubFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        switch (i) {
            case 0:
                Store store = (Store) obj;
                String str = (String) obj2;
                int intValue = ((Integer) obj3).intValue();
                this.fragment.openTarget(intValue, str);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                HubFragment hubFragment = this.fragment;
                User user = hubFragment.getViewModel().getUserInteractor().getUser();
                EventLogger.INSTANCE.logVerticalClick(user != null ? user.getUuid() : null, num, str2, str3);
                FragmentNavExtentionKt.postEventAndNavigateBack(hubFragment, str3, "HUB_MOSAIC_CHANNEL", true);
                return Unit.INSTANCE;
        }
    }
}
