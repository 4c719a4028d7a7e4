/*
 * Handles the confirm button of a clear-cart dialog on the product details screen. invoke
 * dismisses the dialog, then asks the details view model to empty the cart and add the captured
 * product along with the fragment's current note.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ProductDetailsClearCartAction implements Function1 {
   public final ProductDetailsNewFragment fragment;
   public final Pair productPair;

   public ProductDetailsClearCartAction(ProductDetailsNewFragment fragment, Pair productPair) {
      this.fragment = fragment;
      this.productPair = productPair;
   }

   @Override
   public final Object invoke(Object dialog) {
      ((Dialog)dialog).dismiss();
      ProductDetailsNewFragment fragment = this.fragment;
      ProductDetailsNewViewModel viewModel = fragment.getViewModel();
      // Only the first slot of the pair is read, and it must hold a Product or the cast throws
      // ClassCastException.
      Product product = (Product)this.productPair.getFirst();
      String note = fragment.getNote();
      viewModel.clearCartAndInsertProduct(product, note);
      return Unit.INSTANCE;
   }
}
