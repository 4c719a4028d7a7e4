/*
 * Handles taps on the search screen's controls. Variant 1 publishes the global cart destination
 * through the view model's navigation event. Every other variant hides the keyboard and pops back.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.ViewExtensionKt;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;

public final class ProductSearchClickListener implements View.OnClickListener {
   // 1: open cart, otherwise: navigate back
   public final int variant;
   public final ProductSearchFragment fragment;

   /**
    * The variant is stored as given, and any value other than 1 falls into a back-navigation
    * branch.
    */
   public ProductSearchClickListener(ProductSearchFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ProductSearchFragment fragment;
      switch (this.variant) {
         case 0:
            fragment = this.fragment;
            // Case 0 and the default branch run the same two steps: hide the keyboard, then
            // navigate up from this fragment.
            ViewExtensionKt.hideKeyboard(fragment);
            FragmentKt.findNavController(fragment).navigateUp();
            return;
         case 1:
            this.fragment.getViewModel().getNavigation().setValue(NavGraphMainDirections.Companion.actionGlobalCartFragment());
            return;
         default:
            fragment = this.fragment;
            ViewExtensionKt.hideKeyboard(fragment);
            FragmentKt.findNavController(fragment).navigateUp();
            return;
      }
   }
}
