/*
 * One click listener serves two adapters, chosen by the variant given at construction. Variant 0
 * passes a product to the vertical products adapter's cart action callback. Any other variant
 * passes a store category and its name to the categories adapter's listener.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import get.dukan.grocerydelivery.app.domain.model.store.Product;
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory;

public final class ProductOrCategoryClickListener implements View.OnClickListener {
    public final int variant;
    public final RecyclerView.Adapter adapter;
    public final Parcelable item;

    public ProductOrCategoryClickListener(RecyclerView.Adapter adapter, Parcelable item, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The adapter and the item are cast according to the variant, so the variant must
                // match what was passed in, or the click throws a ClassCastException.
                SimpleMenuProductsVerticalAdapter productsAdapter = (SimpleMenuProductsVerticalAdapter) this.adapter;
                Product product = (Product) this.item;
                productsAdapter.getOnCartActionCallback().invoke(product);
                break;
            default:
                StoreCategoriesAdapter categoriesAdapter = (StoreCategoriesAdapter) this.adapter;
                StoreCategory category = (StoreCategory) this.item;
                categoriesAdapter.getListener().invoke(category, category.getName());
                break;
        }
    }
}
