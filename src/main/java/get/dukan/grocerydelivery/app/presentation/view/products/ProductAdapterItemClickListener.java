/*
 * Forwards a tap to the adapter's delete callback with the product captured at construction. The
 * view argument is ignored, and the callback is fetched from the adapter at click time.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

public final class ProductAdapterItemClickListener implements View.OnClickListener {
   public final ProductAdapter adapter;
   public final Product product;

   public ProductAdapterItemClickListener(ProductAdapter adapter, Product product) {
      this.adapter = adapter;
      this.product = product;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.getOnDeleteClick().invoke(this.product);
   }
}
