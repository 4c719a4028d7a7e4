package get.dukan.grocerydelivery.app.presentation.view.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity;

/**
 * Row click listener for the cart; every type makes the same onItemClick call with the product and
 * the row's position at click time.
 */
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
        int type = this.type;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ProductEntity productEntity = this.entity;
        CartAdapter cartAdapter = this.adapter;
        switch (type) {
            case 0:
                cartAdapter.getOnDeleteClick().invoke(productEntity, viewHolder.getBindingAdapterPosition());
                return;
            default:
                cartAdapter.getOnDeleteClick().invoke(productEntity, viewHolder.getBindingAdapterPosition());
                return;
        }
    }
}
