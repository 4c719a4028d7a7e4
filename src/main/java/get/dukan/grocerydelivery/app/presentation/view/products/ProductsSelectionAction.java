/*
 * Handles selection of a product on the products screen. It records the product's row and column
 * from the tapped position and logs the selection with the menu id and store currency. It then
 * publishes a details destination carrying the product's id, menu id, row and column, the view
 * model's store and the no-orders flag.
 */
package get.dukan.grocerydelivery.app.presentation.view.products;

import com.dallevik.core.util.SingleLiveEvent;

import get.dukan.grocerydelivery.app.domain.model.store.CartStore;
import get.dukan.grocerydelivery.app.domain.model.store.Product;
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductsSelectionAction implements Function2 {
   /**
    * Picks the grid or list rule for the row and column stored on the product.
    */
   public final boolean isGridView;
   public final ProductsFragment fragment;
   public final CartStore store;

   public ProductsSelectionAction(boolean isGridView, ProductsFragment fragment, CartStore store) {
      this.isGridView = isGridView;
      this.fragment = fragment;
      this.store = store;
   }

   @Override
   public final Object invoke(Object item, Object positionArg) {
      Product product = (Product)item;
      int position = (Integer)positionArg;
      ProductsFragment fragment = this.fragment;
      // Grid view splits the position by `fragment.getPage()` columns. With page 3, position 7 gives
      // row 2, column 1. A page of 0 would throw on division.
      if (this.isGridView) {
         product.setRowIndex(position / fragment.getPage());
         product.setColumnIndex(position % fragment.getPage());
      } else {
         // List view sets the row and a column of 0, matching the logged values, and both are passed
         // to navigation below.
         product.setRowIndex(position);
         product.setColumnIndex(0);
      }

      fragment.getViewModel();
      int menuId = fragment.getArgs().getMenuId();
      String currencyCode = this.store.getCurrencyCode();
      int page = fragment.getPage();
      // The logged row and column are recomputed from the page count alone, not from isGridView.
      // Page 1 gives the position and column 0; any other page splits as in grid view, so page 2
      // and position 5 give row 2, column 1.
      int rowIndex = page == 1 ? position : position / page;
      int columnIndex = page == 1 ? 0 : position % page;
      EventLogger.INSTANCE.logSelectMenuProduct(product, String.valueOf(menuId), currencyCode, rowIndex, columnIndex);
      ProductsViewModel viewModel = fragment.getViewModel();
      String id = product.getId();
      boolean noOrdersAllowed = fragment.getArgs().isNoOrdersAllowed();
      int productMenuId = product.getMenuId();
      // These are read back from the product, so navigation uses the indices set above rather than
      // the logged ones.
      int productRowIndex = product.getRowIndex();
      int productColumnIndex = product.getColumnIndex();
      SingleLiveEvent navigation = viewModel.getNavigation();
      CartStore store = viewModel.getStore();
      navigation.setValue(new ProductsFragmentDirections.ActionStoreProductsFragmentToProductDetailsNewFragment(id, store,
            noOrdersAllowed, productMenuId, productRowIndex, productColumnIndex));
      return Unit.INSTANCE;
   }
}
