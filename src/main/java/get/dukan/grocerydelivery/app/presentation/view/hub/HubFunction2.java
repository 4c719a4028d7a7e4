/*
 * Two-argument callback for hub items, with kind choosing how the second argument is read. Kinds 0
 * to 3 treat it as an integer id and open it as a target of the type given first. Other kinds
 * treat it as an action string, log a banner click with the current user's uuid, and pass the
 * action to the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub;

import get.dukan.grocerydelivery.app.domain.model.user.User;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HubFunction2 implements Function2 {
    public final int kind;
    public final HubFragment fragment;

    public HubFunction2(HubFragment hubFragment, int kind) {
        this.kind = kind;
        this.fragment = hubFragment;
    }

    @Override
    public final Object invoke(Object actionArg, Object valueArg) {
        String targetType = (String) actionArg;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                int id = ((Integer) valueArg).intValue();
                this.fragment.openTarget(id, targetType);
                return Unit.INSTANCE;
            default:
                String action = (String) valueArg;
                HubFragment hubFragment = this.fragment;
                User user = hubFragment.getViewModel().getUserInteractor().getUser();
                // With no signed-in user the click is still logged, with a null uuid.
                EventLogger.INSTANCE.logBannerClick(user != null ? user.getUuid() : null, action);
                hubFragment.handleUniversalAction(action);
                return Unit.INSTANCE;
        }
    }
}
