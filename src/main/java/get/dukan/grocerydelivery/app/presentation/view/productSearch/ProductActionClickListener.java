/*
 * Handles clicks on a product row in the search list by forwarding the product to one of the
 * adapter's callbacks. `mode` 0 reports a product click, and any other value reports a removal
 * from the cart.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

public final class ProductActionClickListener
        implements View.OnClickListener {

    public final Product product;

    public final ProductSearchAdapter adapter;

    public final int mode;

    public ProductActionClickListener(final ProductSearchAdapter adapter, final Product product, final int mode) {

        this.mode = mode;
        this.adapter = adapter;
        this.product = product;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {

        switch (mode) {

            case 0: {

                // The callback is fetched from the adapter at click time, so a callback replaced
                // after this listener was created is still the one invoked.
                adapter.getOnProductClick().invoke(product);

                return;

            }

            default: {

                // The position comes from searching the adapter's current product list for this
                // product, not from the view holder. If the product is no longer in the list,
                // `indexOf` gives -1.
                adapter.getOnRemoveFromCart().invoke(product, adapter.getProducts().indexOf(product));

                return;

            }

        }

    }

}
