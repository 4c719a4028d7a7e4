/*
 * Runs when a product category is picked on the store details screen. It asks the view model to
 * navigate to the store products screen, passing along the menu context captured at construction.
 * It then logs the selection to analytics as a single selected item.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import android.os.Bundle;

import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory;
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails;
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * menuPosition, isComplexMenu and menuId describe the menu that holds the categories. They are
 * fixed per handler and are forwarded unchanged to the products screen.
 */
public final class ProductCategorySelectionHandler implements Function3 {
    public final StoreDetailsFragment fragment;
    public final int menuPosition;
    public final boolean isComplexMenu;
    public final int menuId;

    public ProductCategorySelectionHandler(StoreDetailsFragment storeDetailsFragment, int menuPosition, boolean isComplexMenu, int menuId) {
        this.fragment = storeDetailsFragment;
        this.menuPosition = menuPosition;
        this.isComplexMenu = isComplexMenu;
        this.menuId = menuId;
    }

    @Override
    public final Object invoke(Object categoryArg, Object rowIndexArg, Object columnIndexArg) {
        StoreCategory storeCategory = (StoreCategory) categoryArg;
        Integer rowIndex = (Integer) rowIndexArg;
        Integer columnIndex = (Integer) columnIndexArg;
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        StoreDetailsViewModel viewModel = storeDetailsFragment.getViewModel();
        // The navigation event carries the category, the current cart store and the captured menu
        // fields. The last two arguments of the direction are left null.
        viewModel.getNavigation().setValue(new StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToStoreProductsFragment(storeCategory,
                viewModel.getCartStore(), this.menuPosition, this.isComplexMenu, this.menuId, null, null));
        String menuIdValue = String.valueOf(this.menuId);
        StoreDetails storeDetails = storeDetailsFragment.getViewModel().getStoreDetails().getValue();
        // storeId stays null when store details have not loaded yet. In that case meta__store_id
        // is stored as a null string rather than left out.
        String storeId = null;
        if (storeDetails != null) {
            storeId = Integer.valueOf(storeDetails.getId()).toString();
        }
        Bundle bundle = new Bundle();
        String categoryId = storeCategory.getId();
        String itemIdKey = "item_id";
        bundle.putString(itemIdKey, categoryId);
        String name = storeCategory.getName();
        String itemNameKey = "item_name";
        bundle.putString(itemNameKey, name);
        String productCategoryType = "product_category";
        String itemTypeKey = "item_type";
        bundle.putString(itemTypeKey, productCategoryType);
        // Row and column positions are optional. Each is added only when the caller supplied it,
        // so a null index leaves its key absent from the bundle.
        if (rowIndex != null) {
            bundle.putInt("item_row_index", rowIndex.intValue());
        }
        if (columnIndex != null) {
            bundle.putInt("item_column_index", columnIndex.intValue());
        }
        String menuIdKey = "meta__menu_id";
        bundle.putString(menuIdKey, menuIdValue);
        bundle.putString("meta__store_id", storeId);
        // The debug text prints the same keys and values as the bundle. Null indices appear as
        // "null".
        Timber.Forest.d(StringsKt.trimIndent("\n\t\t\tLogging logSelectComplexMenuItem with params:\n\t\t\t" + itemIdKey + ": " + storeCategory.getId() + "\n\t\t\t" + itemNameKey + ": " + storeCategory.getName() + "\n\t\t\t" + itemTypeKey + ": " + "\"" + productCategoryType + "\"\n\t\t\t" + "item_row_index: " + rowIndex + "\n\t\t\t" + "item_column_index: " + columnIndex + "\n\t\t\t" + menuIdKey + ": " + menuIdValue + "\n\t\t\t" + "meta__store_id: " + storeId + "\n\t\t\t"));
        // The bundle is wrapped in a one-element list because logSelectItem takes a list of items.
        FirebaseLogger.INSTANCE.logSelectItem("store_menu_category_list", CollectionsKt.arrayListOf(bundle));
        return Unit.INSTANCE;
    }
}
