/*
 * Confirms a clear-cart dialog on the search screen. invoke dismisses the dialog and takes the
 * Product from the first slot of the captured pair. It then passes that product with the
 * no-orders-allowed navigation argument to the search view model, which clears the cart and
 * inserts it.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import android.app.Dialog;


import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ProductSearchClearCartAction implements Function1 {
   public final ProductSearchFragment fragment;
   public final Pair productPair;

   public ProductSearchClearCartAction(ProductSearchFragment fragment, Pair productPair) {
      this.fragment = fragment;
      this.productPair = productPair;
   }

   @Override
   public final Object invoke(Object dialog) {
      ((Dialog)dialog).dismiss();
      ProductSearchFragment fragment = this.fragment;
      ProductSearchViewModel viewModel = fragment.getViewModel();
      // The pair's second value is not read here.
      Product product = (Product)this.productPair.getFirst();
      boolean noOrdersAllowed = fragment.getArgs().isNoOrdersAllowed();
      // The work runs in the view model's scope.
      viewModel.clearCartAndInsertProduct(product, noOrdersAllowed);
      return Unit.INSTANCE;
   }
}
