package get.dukan.grocerydelivery.app.presentation.view.myOrders;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder;

/**
 * One listener type serves every button on an order row. 0 opens the order, 1 opens its store, and
 * any other value reorders.
 */
public final class MyOrderActionClickListener implements View.OnClickListener {
    // Selects which of the order item's buttons this listener serves.
    public final int clickType;
    public final MyOrdersAdapter adapter;
    public final MyOrder order;

    public MyOrderActionClickListener(MyOrdersAdapter myOrdersAdapter, MyOrder myOrder, int i) {
        this.clickType = i;
        this.adapter = myOrdersAdapter;
        this.order = myOrder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                MyOrdersAdapter adapter = this.adapter;
                MyOrder order = this.order;
                // Arguments go as (action, id, status code), the order MyOrdersItemClickHandler
                // reads them in.
                adapter.onOrderClicked.invoke(order.getAction(), Integer.valueOf(order.getId()), Integer.valueOf(order.getStatus().getCode()));
                return;
            case 1:
                MyOrdersAdapter adapter2 = this.adapter;
                MyOrder order2 = this.order;
                adapter2.onStoreClicked.invoke(Integer.valueOf(order2.getStoreId()));
                return;
            default:
                MyOrdersAdapter adapter3 = this.adapter;
                MyOrder order3 = this.order;
                adapter3.onReorderClicked.invoke(Integer.valueOf(order3.getId()));
                return;
        }
    }
}
