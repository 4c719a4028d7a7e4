/*
 * Confirms a clear-cart dialog on the products screen. invoke dismisses the dialog and reads the
 * Product from the first slot of the captured pair, plus the no-orders-allowed argument. It hands
 * both to the products view model, which clears the cart and inserts that product, then returns
 * Unit to the Kotlin caller.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ProductsClearCartAction implements Function1 {
   public final ProductsFragment fragment;
   public final Pair productPair;

   public ProductsClearCartAction(ProductsFragment fragment, Pair productPair) {
      this.fragment = fragment;
      this.productPair = productPair;
   }

   @Override
   public final Object invoke(Object dialog) {
      ((Dialog)dialog).dismiss();
      ProductsFragment fragment = this.fragment;
      ProductsViewModel viewModel = fragment.getViewModel();
      Product product = (Product)this.productPair.getFirst();
      boolean noOrdersAllowed = fragment.getArgs().isNoOrdersAllowed();
      viewModel.clearCartAndInsertProduct(product, noOrdersAllowed);
      return Unit.INSTANCE;
   }
}
