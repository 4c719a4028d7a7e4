/*
 * Holds one of two deferred actions for the product details fragment, chosen by the constructor
 * used. The Product constructor sets variant 1, so invoke refreshes the add-to-cart button with
 * the product's discounted cumulative price. The Throwable constructor sets variant 0, so invoke
 * leaves the screen on network errors. Both paths return Unit.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsNewHandler implements Function0 {
   // 0: error handling, otherwise: price update
   public final int variant;
   public final ProductDetailsNewFragment fragment;
   /**
    * Holds a Throwable or a Product depending on variant, and invoke casts it to match, so the two
    * must stay paired.
    */
   public final Object argument;

   public ProductDetailsNewHandler(ProductDetailsNewFragment fragment, Product product) {
      this.variant = 1;
      this.fragment = fragment;
      this.argument = product;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            Throwable throwable = (Throwable)this.argument;
            ProductDetailsNewFragment errorFragment = this.fragment;

            // Non-network errors leave the screen as it is. Any exception from the check or from
            // navigation is discarded, so the callback still returns Unit.
            try {
               if (ErrorBehaviorHelper.INSTANCE.isNetworkError(throwable)) {
                  FragmentKt.findNavController(errorFragment).navigateUp();
               }
            } catch (Exception e) {
            }

            return Unit.INSTANCE;
         default:
            double cumulativePriceAfterDiscount = ((Product)this.argument).getCumulativePriceAfterDiscount();
            this.fragment.updateAddToCartButton(cumulativePriceAfterDiscount);
            return Unit.INSTANCE;
      }
   }

   public ProductDetailsNewHandler(Throwable throwable, ProductDetailsNewFragment fragment) {
      this.variant = 0;
      this.argument = throwable;
      this.fragment = fragment;
   }
}
