/*
 * Runs on a search-screen error. If ErrorBehaviorHelper classifies the throwable as a network
 * error, it navigates up from the fragment; otherwise it does nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ErrorBehaviorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductSearchErrorAction implements Function0 {
   public final Throwable throwable;
   public final ProductSearchFragment fragment;

   public ProductSearchErrorAction(Throwable throwable, ProductSearchFragment fragment) {
      this.throwable = throwable;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Throwable throwable = this.throwable;
      ProductSearchFragment fragment = this.fragment;

      // Any exception from the check or from navigation is swallowed, so invoke always returns
      // Unit.
      try {
         if (ErrorBehaviorHelper.INSTANCE.isNetworkError(throwable)) {
            FragmentKt.findNavController(fragment).navigateUp();
         }
      } catch (Exception e) {
      }

      return Unit.INSTANCE;
   }
}
