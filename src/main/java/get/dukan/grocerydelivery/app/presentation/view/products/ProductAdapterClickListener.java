/*
 * Routes taps on a product item to the adapter's callbacks. Variants 0 and 1 both call the
 * item-click callback with the product and the position captured when the listener was made. Other
 * variants call the item-select callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import android.view.View;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

public final class ProductAdapterClickListener implements View.OnClickListener {
   // 0 and 1: product click, otherwise: add to cart click
   public final int variant;
   public final ProductAdapter adapter;
   public final Product product;
   /**
    * The position is fixed at construction, so the callbacks get that value even if the item has
    * moved since.
    */
   public final int position;

   public ProductAdapterClickListener(ProductAdapter adapter, Product product, int position, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.product = product;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;
      Product product = this.product;
      ProductAdapter adapter = this.adapter;
      switch (this.variant) {
         case 0:
            adapter.getOnItemClick().invoke(product, position);
            return;
         case 1:
            adapter.getOnItemClick().invoke(product, position);
            return;
         default:
            adapter.getOnItemSelect().invoke(product, position);
            return;
      }
   }
}
