/*
 * Responds to a tapped search result, receiving the product and its list position. Variant 0
 * builds a details destination from the product's id, menu id and stored row index, the view
 * model's store and the no-orders flag, then logs the selection. Other variants first write the
 * position into the product's row index and let the view model's openProduct decide what follows.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch;

import com.dallevik.core.util.SingleLiveEvent;

import get.dukan.grocerydelivery.app.domain.model.store.CartStore;
import get.dukan.grocerydelivery.app.domain.model.store.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductSearchResultAction implements Function2 {
   // 0: open product details, otherwise: open product from the list
   public final int variant;
   public final ProductSearchFragment fragment;

   public ProductSearchResultAction(ProductSearchFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item, Object positionArg) {
      Product product = (Product)item;
      // The second argument must be an Integer, and the unboxing cast throws on any other type or
      // on null.
      int position = (Integer)positionArg;
      switch (this.variant) {
         case 0:
            ProductSearchFragment fragment = this.fragment;
            ProductSearchViewModel viewModel = fragment.getViewModel();
            boolean noOrdersAllowed = fragment.getArgs().isNoOrdersAllowed();
            SingleLiveEvent navigation = viewModel.getNavigation();
            String id = product.getId();
            CartStore store = viewModel.getStore();
            int menuId = product.getMenuId();
            int rowIndex = product.getRowIndex();
            navigation.setValue(new ProductSearchFragmentDirections.ActionProductSearchFragmentToProductDetailsNewFragment(id,
                  store, noOrdersAllowed, menuId, rowIndex));
            fragment.getViewModel().logSelectItem(product, position);
            return Unit.INSTANCE;
         default:
            product.setRowIndex(position);
            ProductSearchFragment searchFragment = this.fragment;
            searchFragment.getViewModel().openProduct(product, searchFragment.getArgs().isNoOrdersAllowed());
            // Here the selection is logged only when the product reports that it opens details,
            // whereas variant 0 always logs.
            if (product.shouldOpenProductDetails()) {
               searchFragment.getViewModel().logSelectItem(product, position);
            }
            return Unit.INSTANCE;
      }
   }
}
