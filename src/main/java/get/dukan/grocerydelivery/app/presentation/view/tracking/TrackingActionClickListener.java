/*
 * Handles a click on the order-tracking screen, with the integer action code fixed at construction
 * choosing what happens. Code 0 opens the order's invoice link. Codes 1 and 2 open the order's
 * store only when the fragment allows store clicks and the order's actions permit viewing the
 * store. Code 3 and any other code open the store with no check. The click always acts on the
 * Order instance passed to the constructor, not on one re-read from the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order;
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderActions;
import get.dukan.grocerydelivery.app.presentation.util.UtilKt;

public final class TrackingActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls to the default store-opening
     * branch.
     */
    public final int action;
    public final TrackingFragment fragment;
    public final Order order;

    public TrackingActionClickListener(TrackingFragment trackingFragment, Order order, int i) {
        this.action = i;
        this.fragment = trackingFragment;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Order order = this.order;
        TrackingFragment trackingFragment = this.fragment;
        switch (i) {
            case 0:
                String invoiceUrl = order.getInfo().getInvoiceUrl();
                // A null invoice URL makes the click do nothing.
                if (invoiceUrl != null) {
                    UtilKt.openUrl(trackingFragment.requireContext(), invoiceUrl);
                    return;
                }
                return;
            case 1:
                if (trackingFragment.storeClickable) {
                    OrderActions actionOrder = order.getActionOrder();
                    // A missing action set is treated like a denied one, so the store stays
                    // closed.
                    if (actionOrder != null && actionOrder.getCanViewStore()) {
                        trackingFragment.getViewModel().openStore(order.getStore().getId());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (trackingFragment.storeClickable) {
                    OrderActions actionOrder2 = order.getActionOrder();
                    if (actionOrder2 != null && actionOrder2.getCanViewStore()) {
                        trackingFragment.getViewModel().openStore(order.getStore().getId());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Unlike codes 1 and 2, this ignores both the fragment's storeClickable flag and
                // the order's permissions.
                trackingFragment.getViewModel().openStore(order.getStore().getId());
                return;
            default:
                trackingFragment.getViewModel().openStore(order.getStore().getId());
                return;
        }
    }
}
