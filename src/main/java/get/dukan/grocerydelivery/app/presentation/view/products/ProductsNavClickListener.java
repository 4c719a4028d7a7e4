/*
 * Handles the products screen's navigation taps by variant. Variant 0 publishes a search
 * destination through the view model's navigation event. Variant 1 pops the back stack directly
 * through the fragment's NavController. Any other value publishes the global cart destination.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.SingleLiveEvent;

import get.dukan.grocerydelivery.app.NavGraphMainDirections;
import get.dukan.grocerydelivery.app.domain.model.store.CartStore;

public final class ProductsNavClickListener implements View.OnClickListener {
   // 0: open search, 1: navigate back, otherwise: open cart
   public final int variant;
   public final ProductsFragment fragment;

   public ProductsNavClickListener(ProductsFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.variant) {
         case 0:
            // The search destination carries the category id, no-orders flag and menu id from the
            // fragment's arguments plus the view model's store, so search gets the same category,
            // store and menu context.
            ProductsFragment fragment = this.fragment;
            ProductsViewModel viewModel = fragment.getViewModel();
            String id = fragment.getArgs().getCategory().getId();
            boolean noOrdersAllowed = fragment.getArgs().isNoOrdersAllowed();
            int menuId = fragment.getArgs().getMenuId();
            SingleLiveEvent navigation = viewModel.getNavigation();
            CartStore store = viewModel.getStore();
            navigation.setValue(new ProductsFragmentDirections.ActionStoreProductsFragmentToProductSearchFragment(id, store,
                  noOrdersAllowed, menuId));
            return;
         case 1:
            // Unlike the other cases, this one navigates at once instead of going through the view
            // model's navigation event.
            FragmentKt.findNavController(this.fragment).navigateUp();
            return;
         case 2:
            this.fragment.getViewModel().getNavigation().setValue(NavGraphMainDirections.Companion.actionGlobalCartFragment());
            return;
         default:
            this.fragment.getViewModel().getNavigation().setValue(NavGraphMainDirections.Companion.actionGlobalCartFragment());
            return;
      }
   }
}
