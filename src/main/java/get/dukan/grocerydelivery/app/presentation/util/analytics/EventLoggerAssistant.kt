/*
 * Turns the visible rows of store menu, promo code and home screen lists into analytics item
 * bundles and sends them through FirebaseLogger. Each method reads the first and last visible
 * adapter positions from the list's layout manager and looks up the model at each position in the
 * adapter. It builds one Bundle per item with its id, name, type and row and column index. Most
 * methods take a caller-owned MutableSet of ids already reported and skip any id whose Set.add
 * returns false, so repeated layouts report each item once for as long as the caller keeps that
 * set. Bundles are gathered first and sent as one list event, and nothing is sent when the batch
 * ends up empty.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.products.ProductAdapter
import get.dukan.grocerydelivery.app.presentation.view.products.ProductSubCategoryAdapter
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromoCodeAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreCategoryAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuProductsGridAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuProductsVerticalAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.StoreCategoriesAdapter
import timber.log.Timber

/**
 * Holds no state of its own: all dedup state lives in the sets callers pass in, so the same set
 * must be passed on every call for one screen.
 */
object EventLoggerAssistant {
    /**
     * Logs every completely visible store category as one horizontal row: the row index is always
     * 0 and the column index is the adapter position, so position 4 gives row 0, column 4. There
     * is no seen-id set here, so each call reports the whole visible range again;
     * CategoriesLayoutListener calls it once and detaches.
     */
    fun logVisibleCategories(recyclerView: RecyclerView, adapter: StoreCategoriesAdapter, menuId: Int, storeId: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val startPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        val endPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
        // Either end being -1 means no item is fully visible or the layout manager is not a
        // LinearLayoutManager, and nothing is logged then.
        if (startPosition != -1 && endPosition != -1) {
            val allAnalyticsItems = mutableListOf<Bundle>()
            for (i in startPosition..endPosition) {
                // getOrNull skips positions outside the adapter's category list instead of
                // throwing.
                val category = adapter.categories.getOrNull(i) ?: continue
                val analyticsItem = Bundle()
                analyticsItem.putString("item_id", category.id)
                analyticsItem.putString("item_name", category.name)
                analyticsItem.putString("item_type", "product_category")
                analyticsItem.putInt("item_row_index", 0)
                analyticsItem.putInt("item_column_index", i)
                // Menu and store ids arrive as Int here but are stored as strings, the same value
                // type the complex menu path writes under these keys.
                analyticsItem.putString("meta__menu_id", menuId.toString())
                analyticsItem.putString("meta__store_id", storeId.toString())
                allAnalyticsItems.add(analyticsItem)
            }
            if (allAnalyticsItems.isNotEmpty()) {
                Timber.d(
                    """
                                Logging viewCategoryListEvent with params:
                                items: ${allAnalyticsItems.joinToString { "\n \t$it" }}
                            """.trimIndent()
                )
                FirebaseLogger.logViewItemListWithDefaultType(
                    "store_menu_product_category_list", null, allAnalyticsItems
                )
            }
        }
    }

     /**
      * Logs newly seen cells of the complex menu's category grid. It needs a GridLayoutManager:
      * with any other manager the as? cast gives null, both ends become -1 and nothing is sent.
      * Unlike the category strip, partly visible cells count too.
      */
     fun logVisibleComplexMenuItems(
         recyclerView: RecyclerView,
         adapter: StoreCategoryAdapter,
         menuId: String?,
         storeId: String?,
         visibleComplexMenuSubCategories: MutableSet<Any?>
     ) {
         val layoutManager = recyclerView.layoutManager as? GridLayoutManager
         val startPosition: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
         val endPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

         if (startPosition != -1 && endPosition != -1) {
             val allAnalyticsItems = mutableListOf<Bundle>()
             // calculate row and column index

             for (position in startPosition..endPosition) {
                 val category = adapter.categories.getOrNull(position)
                 // Set.add both tests and records the id, so a category counted here is not
                 // bundled again while the caller keeps the same set.
                 if (category != null && visibleComplexMenuSubCategories.add(category.id)) {
                     // Positions map onto a grid three cells wide, whatever the layout manager's
                     // span count: position 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
                     val rowIndex: Int = position / 3
                     val columnIndex: Int = position % 3

                     val analyticsItem = Bundle().apply {
                         putString("item_id", category.id)
                         putString("item_name", category.name)
                         putString("item_type", "product_category")
                         putInt("item_row_index", rowIndex)
                         putInt("item_column_index", columnIndex)
                         // Nullable menu and store ids are stored as given, so a null id is
                         // written as a null string value.
                         putString("meta__menu_id", menuId)
                         putString("meta__store_id", storeId)
                     }

                     allAnalyticsItems.add(analyticsItem)
                 }
             }

             if (allAnalyticsItems.isNotEmpty()) {
                 Timber.d(
                     """
                         Logging logViewComplexMenuItems with params:
                         items: ${allAnalyticsItems.joinToString { "\n \t$it" }}
                     """.trimIndent()
                 )

                 FirebaseLogger.logViewItemListWithDefaultType(
                     "store_menu_category_list", null, allAnalyticsItems
                 )
             }
         }
     }
    /**
     * Logs newly seen products from one of three adapter types, turning each product's place among
     * the product rows into a row and column. The adapter decides how a position is read. The
     * simple menu adapters mix products with other rows and count only rows of view type 20, while
     * ProductAdapter uses the position directly. Any other adapter type yields no product, so
     * nothing is logged. columnCount must be at least 1, because values above 1 are used as a
     * divisor.
     */
    fun logVisibleProducts(
        adapter: RecyclerView.Adapter<*>,
        layoutManager: RecyclerView.LayoutManager?,
        columnCount: Int,
        menuId: Int,
        storeCurrency: String?,
        visibleProducts: MutableSet<Any?>
    ) {
        // A null layout manager ends the call at once; ProductsLayoutListener passes null when the
        // adapter type or the manager cast does not match.
        if (layoutManager != null) {
            // Managers other than linear or grid give -1 for both ends, which the check below
            // treats as nothing visible.
            val firstVisibleItemPosition = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                else -> -1
            }
            val lastVisibleItemPosition = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
                else -> -1
            }
            if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
                val allAnalyticsItems = mutableListOf<Bundle>()
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    var product: Product? = null
                    var productIndex: Int? = null

                    when (adapter) {
                        is SimpleMenuProductsVerticalAdapter -> {
                            // Only rows of view type 20 are read as products; other rows and
                            // out-of-range positions leave product null.
                            product = if (i >= 0 && i < adapter.items.size && adapter.getItemViewType(i) == 20) {
                                adapter.items[i] as Product?
                            } else null

                            productIndex = if (product != null) {
                                // The product index counts the view-type-20 rows before position
                                // i, so non-product rows don't shift the grid. With rows [header,
                                // product, product, header, product], position 4 gets index 2.
                                var idx = 0
                                for (j in 0 until i) {
                                    if (adapter.getItemViewType(j) == 20) {
                                        idx++
                                    }
                                }
                                idx
                            } else null
                        }

                        is SimpleMenuProductsGridAdapter -> {
                            // This branch repeats the lookup and index count of the vertical
                            // adapter branch.
                            product = if (i >= 0 && i < adapter.items.size && adapter.getItemViewType(i) == 20) {
                                adapter.items[i] as Product?
                            } else null

                            productIndex = if (product != null) {
                                var idx = 0
                                for (j in 0 until i) {
                                    if (adapter.getItemViewType(j) == 20) {
                                        idx++
                                    }
                                }
                                idx
                            } else null
                        }

                        is ProductAdapter -> {
                            // Here the adapter position is used unchanged as the product index, so
                            // every row counts toward the grid.
                            product = if (i >= 0 && i < adapter.itemCount) {
                                adapter.getItem(i) as Product?
                            } else null
                            productIndex = if (product != null) i else null
                        }
                    }

                    // The id is marked seen only when both product and index exist; Set.add
                    // returning false means it was reported earlier.
                    if (product != null && productIndex != null && visibleProducts.add(product.id)) {
                        // With columnCount 2, index 5 gives row 2 and column 1; with columnCount
                        // 1, the index is the row and the column is always 0.
                        val rowIndex = if (columnCount == 1) productIndex else productIndex / columnCount
                        val columnIndex = if (columnCount == 1) 0 else productIndex % columnCount

                        val analyticsItem = Bundle().apply {
                            putString("item_id", product.id)
                            putString("item_name", product.name)
                            putString("item_type", "product")
                            putInt("item_row_index", rowIndex)
                            putInt("item_column_index", columnIndex)
                            // A missing price becomes 0.0, and a missing discounted price falls
                            // back to the regular price, so price 12.5 with no discount sends 12.5
                            // for both.
                            putDouble("price", product.price ?: 0.0)
                            putDouble(
                                "price_after_discount",
                                product.priceAfterDiscount ?: product.price ?: 0.0
                            )
                            putString("meta__category_id", product.categoryId)
                            putString("meta__category_name", product.categoryName)
                            putString("meta__menu_id", menuId.toString())
                            putString("meta__description", product.description)
                            // The availability enum constant's name is sent in lower case.
                            putString("meta__status", product.availabilityStatus.name.lowercase())
                        }

                        allAnalyticsItems.add(analyticsItem)
                    }
                }
                if (allAnalyticsItems.isNotEmpty()) {
                    Timber.d(
                        """
                                Logging viewStoreMenuProductList with params:
                                currency: $storeCurrency
                                items: ${allAnalyticsItems.joinToString { "\n \t$it" }}
                            """.trimIndent()
                    )
                    // Only this event passes a currency; the other list events pass null.
                    FirebaseLogger.logViewItemListWithDefaultType(
                        "store_menu_product_list", storeCurrency, allAnalyticsItems
                    )
                }
            }
        }
    }

    /**
     * Logs newly seen promo codes in a vertical list: the row index is the adapter position and
     * the column is always 0, so position 3 gives row 3, column 0. Codes are deduplicated by
     * promotion id through visiblePromotions, and partly visible rows count.
     */
    fun logVisiblePromoCodes(recyclerView: RecyclerView, adapter: PromoCodeAdapter, visiblePromotions: MutableSet<Any?>) {
        val allAnalyticsItems = mutableListOf<Bundle>()
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val startPosition: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val endPosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        if (startPosition != -1 || endPosition != -1) {
            for (position in startPosition..endPosition) {
                val promotion = adapter.promotions.getOrNull(position)
                if (promotion != null && visiblePromotions.add(promotion.id)) {
                    val analyticsItem = Bundle().apply {
                        putString("item_id", promotion.id.toString())
                        putString("item_name", promotion.title)
                        putString("item_type", "promo_code")
                        putInt("item_row_index", position)
                        putInt(
                            "item_column_index", 0
                        )
                        putString("meta__usage_type", promotion.usageType)
                        putString("meta__description", promotion.description)
                        putString("meta__code", promotion.promoCode)
                    }

                    allAnalyticsItems.add(analyticsItem)
                }
            }
            if (allAnalyticsItems.isNotEmpty()) {
                Timber.d(
                    """
                                Logging viewPromotionsEvent with params:
                                items: ${allAnalyticsItems.joinToString { "\n \t$it" }}
                            """.trimIndent()
                )
                FirebaseLogger.logViewItemListWithDefaultType(
                    "cart_promotional_codes", null, allAnalyticsItems
                )
            }
        }
    }

    /**
     * Logs newly seen subcategories as one horizontal row, with row 0 and a column equal to the
     * position, under the same list name as logVisibleCategories. Unlike that method, it counts
     * partly visible rows and skips ids already in visibleSubCategories.
     */
    fun logVisibleSubCategories(
        recyclerView: RecyclerView,
        adapter: ProductSubCategoryAdapter,
        menuId: Int,
        storeId: Int?,
        visibleSubCategories: MutableSet<Any?>
    ) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val startPosition: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val endPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

        if (startPosition != -1 && endPosition != -1) {
            val allAnalyticsItems = mutableListOf<Bundle>()

            for (position in startPosition..endPosition) {
                val subCategory = adapter.subCategories.getOrNull(position)
                if (subCategory != null && visibleSubCategories.add(subCategory.id)) {
                    val analyticsItem = Bundle().apply {
                        putString("item_id", subCategory.id)
                        putString("item_name", subCategory.name)
                        putString("item_type", "product_category")
                        putInt("item_row_index", 0)
                        putInt("item_column_index", position)
                        putString("meta__menu_id", menuId.toString())
                        // storeId is nullable, and a null value becomes the text "null" through
                        // toString.
                        putString("meta__store_id", storeId.toString())
                    }
                    allAnalyticsItems.add(analyticsItem)
                }
            }
            if (allAnalyticsItems.isNotEmpty()) {
                Timber.d(
                    """
                                Logging viewSubCategoryListEvent with params:
                                items: ${allAnalyticsItems.joinToString { "\n \t$it" }}
                            """.trimIndent()
                )
                FirebaseLogger.logViewItemListWithDefaultType(
                    "store_menu_product_category_list", null, allAnalyticsItems
                )
            }
        }
    }

    /**
     * Logs home screen components. For each position that has a bound view holder, the adapter's
     * collectAnalyticsBundles supplies that component's item bundles. Vendor items are pooled into
     * one store_list event for the whole range, while every other component is sent at once as its
     * own event by logViewComponentEvent. Deduplication uses component-and-item keys from
     * buildItemKey in visibleLegoComponents.
     */
    fun logVisibleLegoComponents(recyclerView: RecyclerView, adapter: LegoComponentsAdapter, visibleLegoComponents: MutableSet<Any?>) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val startPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val endPosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        // Ends up holding the last non-null item processed in the range. Each batched vendor
        // bundle is keyed with the componentId of its own item.
        var legoContentItem: LegoContentItem? = null

        if (startPosition != -1 && endPosition != -1) {
            val allAnalyticsItems = mutableListOf<Bundle>()
            for (position in startPosition..endPosition) {
                // findViewHolderForAdapterPosition returns null for a position without a laid-out
                // holder, so such positions are skipped and can be logged on a later call.
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    val item = adapter.items.getOrNull(position)
                    if (item != null) {
                        val componentBundles = LegoComponentsAdapter.collectAnalyticsBundles(holder, item, position)

                        if (item is LegoContentItem.Vendor) {
                            allAnalyticsItems.addAll(componentBundles.filter { bundle ->
                                visibleLegoComponents.add(buildItemKey(item, bundle))
                            })
                        } else {
                            // Non-vendor components are each sent right away as separate events,
                            // before the pooled vendor event below.
                            logViewComponentEvent(adapter, position, componentBundles, visibleLegoComponents)
                        }
                        legoContentItem = item
                    }
                }
            }
            if (legoContentItem != null) {
                // Vendor bundles were already filtered as they were collected. Set.add marked each
                // key as seen, and only keys not seen before survived.
                val eventBundles = allAnalyticsItems
                if (eventBundles.isNotEmpty()) {
                    Timber.d(
                        """
                                Logging ViewItemListForVendorsEvent to Firebase:
                                withRecommendations: true
                                itemListName: ${eventBundles.joinToString { "\n \t$it" }}
                            """.trimIndent()
                    )
                    // The pooled vendor event uses a fixed list name and a with_recommendations
                    // flag instead of the component fields that logViewComponentEvent sends.
                    val bundle = Bundle()
                    bundle.putString("type", "item")
                    bundle.putString("item_list_name", "store_list")
                    bundle.putBoolean("with_recommendations", true)
                    bundle.putParcelableArrayList("items", ArrayList(eventBundles))
                    FirebaseLogger.logEvent(bundle, "view_item_list")
                }
            }
        }
    }

    /**
     * Builds the seen-set key from the component id and the bundle's Int item_id, so component 12
     * with item 345 gives "12:345". A null item or component id writes "null", and a missing or
     * non-Int item_id reads as 0.
     */
    fun buildItemKey(legoContentItem: LegoContentItem?, bundle: Bundle): String {
        val itemId = bundle.getInt("item_id", 0)
         return "${legoContentItem?.componentId}:$itemId"
    }

    /**
     * Sends one view_item_list event for a single non-vendor component, carrying only the bundles
     * whose keys are new to visibleIds. It reloads the item from the adapter at position, so
     * position must still match the item the bundles came from.
     */
    fun logViewComponentEvent(
        adapter: LegoComponentsAdapter,
        position: Int,
        componentBundles: ArrayList<Bundle>,
        visibleIds: MutableSet<Any?>
    ) {
        val legoContentItem = adapter.items.getOrNull(position)
        if (legoContentItem != null) {
            val eventBundles = componentBundles.filter { bundle ->
                val key = buildItemKey(legoContentItem, bundle)
                visibleIds.add(key)
            }
            // If every bundle was seen before, no event is sent for this component.
            if (eventBundles.isNotEmpty()) {
                val itemType = FirebaseLogger.resolveItemType(legoContentItem)
                val componentId = legoContentItem.componentId
                val componentType = legoContentItem.componentType
                val componentPurpose = legoContentItem.componentPurpose
                val componentTitle = FirebaseLogger.resolveItemTitle(legoContentItem)
                // Only HeroVendorSwimlane items carry a background color; for all other types it
                // stays null and the key is left out.
                val bgColor = ((legoContentItem as? LegoContentItem.HeroVendorSwimlane)?.backgroundColor)
                Timber.d(
                    """
                                Logging ViewComponentEvent to Firebase:
                                type: ${itemType ?: "no type"}
                                componentId: ${componentId ?: "no component id"}
                                componentType: ${componentType ?: "no component type"}
                                title: ${componentTitle ?: "no component title"}
                                purpose: ${componentPurpose ?: "no purpose"}
                                backgroundColor: ${bgColor ?: "No background color"}
                                componentIndex: $position
                                items: ${eventBundles.joinToString { "\n \t$it" }}
                            """.trimIndent()
                )
                val bundle = Bundle()
                // Optional fields are added only when present, so absent values are left out of
                // the event rather than sent as null; component_type is the exception and is
                // always written.
                if (itemType != null) bundle.putString("type", itemType)
                if (componentId != null) bundle.putInt("component_id", componentId)
                bundle.putString("component_type", componentType)
                if (componentTitle != null) bundle.putString("title", componentTitle)
                if (componentPurpose != null) bundle.putString("purpose", componentPurpose)
                bundle.putInt("component_index", position)
                if (bgColor != null) bundle.putString("background_color", bgColor)
                bundle.putParcelableArrayList("items", ArrayList(eventBundles))
                FirebaseLogger.logEvent(bundle, "view_item_list")
            }
        }
    }
}
