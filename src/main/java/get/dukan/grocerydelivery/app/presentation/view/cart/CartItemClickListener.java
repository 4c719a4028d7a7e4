/*
 * A click listener for a cart row that passes its product and the holder's position at click time
 * to the adapter's delete callback; both type values lead to the same call.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart;

import android.view.View;

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity;

public final class CartItemClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final CartAdapter adapter;
    public final ProductEntity entity;
    public final CartAdapter.CartHolder holder;

    public CartItemClickListener(CartAdapter cartAdapter, ProductEntity productEntity, CartAdapter.CartHolder cartHolder, int type) {
        this.type = type;
        this.adapter = cartAdapter;
        this.entity = productEntity;
        this.holder = cartHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Reading the position on each click keeps it in step with list changes since
                // binding; an unbound holder gives NO_POSITION (-1).
                adapter.getOnDeleteClick().invoke(entity, holder.getBindingAdapterPosition());
                return;
            default:
                adapter.getOnDeleteClick().invoke(entity, holder.getBindingAdapterPosition());
                return;
        }
    }
}
