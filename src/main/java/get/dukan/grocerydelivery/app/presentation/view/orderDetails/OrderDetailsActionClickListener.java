/*
 * Handles three buttons on the order details screen: rate the order, go back, and open order help.
 * The rate and help paths read the fragment's current order at click time and do nothing while it
 * is null, so taps before the order loads are ignored.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order;
import get.dukan.grocerydelivery.app.domain.model.customer.order.freshChat.OrderFreshChat;
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData;
import get.dukan.grocerydelivery.app.presentation.util.NavigatorKt;

public final class OrderDetailsActionClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int clickType;
    public final OrderDetailsFragment fragment;

    public OrderDetailsActionClickListener(OrderDetailsFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is rate, 1 is back, and any other value opens help.
        switch (this.clickType) {
            case 0:
                OrderDetailsFragment fragment = this.fragment;
                Order order = fragment.getOrder();
                if (order != null) {
                    // Rating starts by posting a navigation direction that carries the whole order
                    // on the view model's message event, not by navigating here directly.
                    fragment.getViewModel().getMessageEvent().setValue(OrderDetailsFragmentDirections.Companion.actionOrderDetailsFragmentToRateOrderFragment(order));
                }
                return;
            case 1:
                this.fragment.navigateBack();
                return;
            default:
                Order order2 = this.fragment.getOrder();
                if (order2 != null) {
                    String statusName = order2.getInfo().getStatusName();
                    OrderFreshChat freshChatData = order2.getFreshChatData();
                    // A null status name becomes "", the chat restore id is null when the order
                    // has no chat data, and the last three fields are fixed as "", "" and null.
                    // requireActivity throws if the fragment is no longer attached.
                    NavigatorKt.startOrderHelp(this.fragment.requireActivity(), new OrderHelpMetaData(order2.getId(), statusName == null ? "" : statusName, order2.getInfo().getCode(), freshChatData != null ? freshChatData.getRestoreId() : null, "", "", null));
                    return;
                }
                return;
        }
    }
}
