/*
 * A deferred callback for one cart row. It forwards the product and the holder's current position
 * to the adapter's plus handler when type is 0, and to its minus handler for any other type.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart;

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartItemAction implements Function0 {
    // Selects the plus (0) or minus (otherwise) callback.
    public final int type;
    public final CartAdapter adapter;
    public final ProductEntity entity;
    public final CartAdapter.CartHolder holder;

    public CartItemAction(CartAdapter cartAdapter, ProductEntity productEntity, CartAdapter.CartHolder cartHolder, int type) {
        this.type = type;
        this.adapter = cartAdapter;
        this.entity = productEntity;
        this.holder = cartHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The position is read when the callback runs, not when it is built, so it follows
                // rows that moved since binding; an unbound holder yields RecyclerView.NO_POSITION
                // (-1).
                adapter.getOnPlusClick().invoke(entity, holder.getBindingAdapterPosition());
                return Unit.INSTANCE;
            default:
                adapter.getOnMinusClick().invoke(entity, holder.getBindingAdapterPosition());
                return Unit.INSTANCE;
        }
    }
}
