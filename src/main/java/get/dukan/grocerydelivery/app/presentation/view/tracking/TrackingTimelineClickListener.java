/*
 * Handles clicks on tracking-screen controls, with an action code fixed at construction choosing
 * the behaviour. Code 0 posts directions to the status timeline dialog for the fragment's current
 * order, 1 opens order help, 2 cancels the order with an empty string argument, and any other code
 * dials a phone number.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking;

import android.view.View;

import com.dallevik.core.util.UtilsKt;

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order;

public final class TrackingTimelineClickListener implements View.OnClickListener {
    public final int action;
    public final TrackingFragment fragment;

    public TrackingTimelineClickListener(TrackingFragment trackingFragment, int action) {
        this.action = action;
        this.fragment = trackingFragment;
    }

    @Override
    public final void onClick(View view) {
        TrackingFragment trackingFragment = this.fragment;
        switch (this.action) {
            case 0:
                Order order = trackingFragment.getOrder();
                // With no order loaded, the click is ignored.
                if (order != null) {
                    trackingFragment.getViewModel().getMessageEvent().setValue(TrackingFragmentDirections.Companion.actionTrackingFragmentToOrderStatusTimelineDialogFragment(order.getId()));
                }
                return;
            case 1:
                trackingFragment.openOrderHelp();
                return;
            case 2:
                trackingFragment.cancelOrder("");
                return;
            default:
                // The primary phone is used when non-empty; an empty string switches to the
                // fallback number, which is dialled without its own emptiness check.
                if (trackingFragment.getPrimaryPhone().length() > 0) {
                    UtilsKt.dialPhone(trackingFragment.requireContext(), trackingFragment.getPrimaryPhone());
                    return;
                } else {
                    UtilsKt.dialPhone(trackingFragment.requireContext(), trackingFragment.getFallbackPhone());
                    return;
                }
        }
    }
}
