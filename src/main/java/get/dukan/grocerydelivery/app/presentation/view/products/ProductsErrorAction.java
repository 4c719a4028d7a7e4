/*
 * Runs on a products-screen error. A throwable that ErrorBehaviorHelper reports as a network error
 * sends the fragment back with navigateUp, and any other throwable changes nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductsErrorAction implements Function0 {
   public final Throwable throwable;
   public final ProductsFragment fragment;

   public ProductsErrorAction(Throwable throwable, ProductsFragment fragment) {
      this.throwable = throwable;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Throwable throwable = this.throwable;
      ProductsFragment fragment = this.fragment;

      // An exception raised here, such as when no NavController is found for the fragment, is
      // dropped so invoke still returns Unit.
      try {
         if (ErrorBehaviorHelper.INSTANCE.isNetworkError(throwable)) {
            FragmentKt.findNavController(fragment).navigateUp();
         }
      } catch (Exception e) {
      }

      return Unit.INSTANCE;
   }
}
