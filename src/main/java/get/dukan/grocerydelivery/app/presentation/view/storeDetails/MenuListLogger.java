/*
 * Reports a store's menus to analytics as one viewed item list. It reads the menus from the
 * StoreDetails captured at construction and builds one Bundle per menu, tagged with the store id.
 * It then writes a debug log line and sends the list through FirebaseLogger.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails;

import android.os.Bundle;

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails;
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu;
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;



import timber.log.Timber;

public final class MenuListLogger implements Runnable {
    public final StoreDetails storeDetails;

    public MenuListLogger(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }

    @Override
    public final void run() {
        StoreDetails storeDetails = this.storeDetails;
        String storeId = String.valueOf(storeDetails.getId());
        List<StoreDetailsMenu> menus = storeDetails.getMenus();
        // When a store has no menus, nothing is logged or sent.
        if (menus.isEmpty()) {
            return;
        }
        ArrayList<Bundle> items = new ArrayList<>();
        int index = 0;
        for (StoreDetailsMenu menu : menus) {
            int nextIndex = index + 1;
            // The index is only negative after an int overflow, and in that case the Kotlin helper
            // throws instead of writing a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(menu.getId()));
            bundle.putString("item_name", menu.getName());
            bundle.putString("item_type", "menu");
            bundle.putInt("item_row_index", 0);
            // Menus are treated as a single row, so the row index is always 0 and the column is
            // the menu's position in the list. For example, the third menu gets column 2.
            bundle.putInt("item_column_index", index);
            bundle.putString("meta__type", menu.getType());
            bundle.putString("meta__menu_purpose", menu.getPurpose());
            bundle.putString("meta__store_id", storeId);
            items.add(bundle);
            index = nextIndex;
        }
        // trimIndent strips the tab indentation from the message. The limit of -1 passed to
        // joinToString means every bundle is printed without truncation.
        Timber.Forest.d(StringsKt.trimIndent("\n\t\t\t\tLogging viewStoreMenuList with params:\n\t\t\t\tstore_id: " + storeId
                + "\n\t\t\t\titems: " + CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null) + "\n\t\t\t"));
        FirebaseLogger.INSTANCE.logViewItemList("store_menu_list", null, null, items);
    }
}
