/*
 * Click handler for product rows of the vertical menu adapter, which picks its action by a fixed
 * variant number. Variants 0 to 2 find the row's section by the category name of the item at the
 * holder's current adapter position. They then pass the product, the section's position and the
 * row position to one of the adapter's click callbacks. The default variant reports a cart
 * quantity tap and shows the row's progress bar.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.Section;
import get.dukan.grocerydelivery.app.domain.model.store.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final int variant;
    public final SimpleMenuProductsVerticalAdapter adapter;
    public final SimpleMenuProductsVerticalAdapter.ProductHolder holder;
    public final Product product;

    /**
     * This constructor fixes the variant at 3, which falls to the default branch, so listeners
     * built this way handle only the cart quantity tap.
     */
    public ProductClickListener(Product product, SimpleMenuProductsVerticalAdapter.ProductHolder productHolder, SimpleMenuProductsVerticalAdapter simpleMenuProductsVerticalAdapter) {
        this.variant = 3;
        this.adapter = simpleMenuProductsVerticalAdapter;
        this.product = product;
        this.holder = productHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Product product = this.product;
                SimpleMenuProductsVerticalAdapter.ProductHolder holder = this.holder;
                // The position is read at click time, not at bind time, so a row that later list
                // changes have moved still maps to its current item.
                Section section = this.adapter.getSectionsByName().get(this.adapter.getItems().get(holder.getAbsoluteAdapterPosition()).getCategoryName());
                // When no section is registered under the category name, the click is dropped and
                // no callback runs.
                if (section != null) {
                    this.adapter.getOnProductSecondaryClick().invoke(product, Integer.valueOf(section.getPosition()), Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                }
                break;
            }
            case 1: {
                Product product = this.product;
                SimpleMenuProductsVerticalAdapter.ProductHolder holder = this.holder;
                Section section = this.adapter.getSectionsByName().get(this.adapter.getItems().get(holder.getAbsoluteAdapterPosition()).getCategoryName());
                if (section != null) {
                    // Variant 1 is the only one that calls the primary click callback; variants 0
                    // and 2 both call the secondary one.
                    this.adapter.getOnProductClick().invoke(product, Integer.valueOf(section.getPosition()), Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                }
                break;
            }
            case 2: {
                Product product = this.product;
                SimpleMenuProductsVerticalAdapter.ProductHolder holder = this.holder;
                Section section = this.adapter.getSectionsByName().get(this.adapter.getItems().get(holder.getAbsoluteAdapterPosition()).getCategoryName());
                if (section != null) {
                    this.adapter.getOnProductSecondaryClick().invoke(product, Integer.valueOf(section.getPosition()), Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                }
                break;
            }
            default: {
                Product product = this.product;
                SimpleMenuProductsVerticalAdapter.ProductHolder holder = this.holder;
                this.adapter.getOnCartQuantityCallback().invoke(product);
                // The progress bar is shown only after the callback has been called.
                holder.getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public ProductClickListener(SimpleMenuProductsVerticalAdapter simpleMenuProductsVerticalAdapter, SimpleMenuProductsVerticalAdapter.ProductHolder productHolder, Product product, int variant) {
        this.variant = variant;
        this.adapter = simpleMenuProductsVerticalAdapter;
        this.holder = productHolder;
        this.product = product;
    }
}
