/*
 * Three-argument callback for hub items, where each argument's meaning depends on kind. Kind 0
 * receives a store, a target type and an integer id, and opens the target by id and type. Other
 * kinds receive a vertical id, its name and an action; they log a vertical click for the current
 * user and then pass the action to postEventAndNavigateBack on the "HUB_MOSAIC_CHANNEL" channel.
 */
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

    public HubFunction3(HubFragment hubFragment, int kind) {
        this.kind = kind;
        this.fragment = hubFragment;
    }

    @Override
    public final Object invoke(Object storeOrVerticalIdArg, Object actionOrNameArg, Object storeIdOrActionArg) {
        switch (this.kind) {
            case 0:
                Store store = (Store) storeOrVerticalIdArg;
                String targetType = (String) actionOrNameArg;
                int id = ((Integer) storeIdOrActionArg).intValue();
                this.fragment.openTarget(id, targetType);
                return Unit.INSTANCE;
            default:
                // The casts must match kind. If a caller passes kind-0 arguments to another kind,
                // this line fails with a ClassCastException because a Store is not an Integer.
                Integer verticalId = (Integer) storeOrVerticalIdArg;
                String verticalName = (String) actionOrNameArg;
                String action = (String) storeIdOrActionArg;
                HubFragment hubFragment = this.fragment;
                User user = hubFragment.getViewModel().getUserInteractor().getUser();
                EventLogger.INSTANCE.logVerticalClick(user != null ? user.getUuid() : null, verticalId, verticalName, action);
                FragmentNavExtentionKt.postEventAndNavigateBack(hubFragment, action, "HUB_MOSAIC_CHANNEL", true);
                return Unit.INSTANCE;
        }
    }
}
