package get.dukan.grocerydelivery.app.presentation.view.cart;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineSide;

/**
 * Info click for one price line; every type passes the line's info to onInfoClick, which may
 * receive null if the line has no info.
 */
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
        int type = this.type;
        ItemLineSide itemLineSide = this.side;
        CartPriceAdapter cartPriceAdapter = this.adapter;
        switch (type) {
            case 0:
                cartPriceAdapter.getOnInfoClick().invoke(itemLineSide.getInfo());
                return;
            default:
                cartPriceAdapter.getOnInfoClick().invoke(itemLineSide.getInfo());
                return;
        }
    }
}
