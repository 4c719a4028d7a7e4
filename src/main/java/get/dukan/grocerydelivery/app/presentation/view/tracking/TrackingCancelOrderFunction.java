/*
 * A no-argument callback that starts cancellation of the order shown on the tracking screen. It
 * reads the fragment's current order when invoked, not when built, and does nothing if there is
 * none. It returns Unit on every path, as Function0 requires.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking;

import androidx.navigation.ActionOnlyNavDirections;

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingCancelOrderFunction implements Function0<Unit> {
    public final TrackingFragment fragment;

    public TrackingCancelOrderFunction(TrackingFragment trackingFragment) {
        this.fragment = trackingFragment;
    }

    @Override
    public final Unit invoke() {
        TrackingFragment trackingFragment = this.fragment;
        Order order = trackingFragment.getOrder();
        if (order != null) {
            // Auto-prepared orders are cancelled directly, others go through the cancel dialog.
            if (order.isAutoPreparedOrder()) {
                // An empty string is passed as the cancellation argument, since no dialog collects
                // one.
                trackingFragment.cancelOrder("");
                return Unit.INSTANCE;
            }
            // Navigation is not performed here; the directions are posted as a value on the view
            // model's message event.
            trackingFragment.getViewModel().getMessageEvent().setValue(new ActionOnlyNavDirections(get.cari.bestfooddelivery.app.R.id.action_trackingFragment_to_cancelOrderDialogFragment));
        }
        return Unit.INSTANCE;
    }
}
