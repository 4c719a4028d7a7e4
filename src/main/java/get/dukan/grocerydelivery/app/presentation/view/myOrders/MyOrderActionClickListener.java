/*
 * Sends a click on an order row's view to one of three adapter callbacks, using data from the
 * order bound when the listener was created.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder;

public final class MyOrderActionClickListener implements View.OnClickListener {
    // Selects which of the order item's buttons this listener serves.
    public final int clickType;
    public final MyOrdersAdapter adapter;
    public final MyOrder order;

    public MyOrderActionClickListener(MyOrdersAdapter adapter, MyOrder order, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 means the order itself was tapped and 1 means the store was tapped; any other value,
        // not only 2, falls through to reorder.
        switch (this.clickType) {
            case 0:
                MyOrder order = this.order;
                // Sends the order's action, id and status code, with the numbers boxed as Integers
                // to match the adapter's function callbacks.
                this.adapter.onOrderClicked.invoke(order.getAction(), Integer.valueOf(order.getId()), Integer.valueOf(order.getStatus().getCode()));
                return;
            case 1:
                this.adapter.onStoreClicked.invoke(Integer.valueOf(this.order.getStoreId()));
                return;
            default:
                this.adapter.onReorderClicked.invoke(Integer.valueOf(this.order.getId()));
                return;
        }
    }
}
