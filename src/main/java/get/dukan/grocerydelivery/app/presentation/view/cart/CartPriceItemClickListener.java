/*
 * A click listener for a cart price line that hands the line's info to the adapter's info
 * callback. The type value does not change the outcome, since both switch branches make the same
 * call.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineSide;

public final class CartPriceItemClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final CartPriceAdapter adapter;
    public final ItemLineSide side;

    public CartPriceItemClickListener(CartPriceAdapter cartPriceAdapter, ItemLineSide itemLineSide, int type) {
        this.type = type;
        this.adapter = cartPriceAdapter;
        this.side = itemLineSide;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The info is read from the line at click time, not when the listener is built.
                adapter.getOnInfoClick().invoke(side.getInfo());
                return;
            default:
                adapter.getOnInfoClick().invoke(side.getInfo());
                return;
        }
    }
}
