/*
 * Forwards cart button clicks on a search result row to the adapter's add or remove callbacks.
 * Each callback receives the product and the holder's current adapter position. `mode` 0 adds to
 * the cart, while mode 1 and every other value remove from it.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

public final class ProductSearchCartClickListener
        implements View.OnClickListener {

    public final Product product;

    public final ProductSearchAdapter adapter;

    /**
     * The holder is kept so the position can be read at click time rather than at bind time, which
     * keeps it correct after items above the row are inserted or removed.
     */
    public final ProductSearchAdapter.ProductSearchHolder holder;

    public final int mode;

    public ProductSearchCartClickListener(final ProductSearchAdapter adapter, final Product product, final ProductSearchAdapter.ProductSearchHolder holder, final int mode) {

        this.mode = mode;
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {

        switch (mode) {

            case 0: {

                // `getAbsoluteAdapterPosition` returns `RecyclerView.NO_POSITION` (-1) while the
                // holder has no settled position, and that value is passed to the callback
                // unchanged.
                adapter.getOnAddToCart().invoke(product, holder.getAbsoluteAdapterPosition());

                return;

            }

            case 1: {

                // Mode 1 and the default branch make the same call, so the removal behaviour does
                // not depend on which of those modes was used.
                adapter.getOnRemoveFromCart().invoke(product, holder.getAbsoluteAdapterPosition());

                return;

            }

            default: {

                adapter.getOnRemoveFromCart().invoke(product, holder.getAbsoluteAdapterPosition());

                return;

            }

        }

    }

}
