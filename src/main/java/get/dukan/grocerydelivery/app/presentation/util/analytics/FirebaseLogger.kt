package get.dukan.grocerydelivery.app.presentation.util.analytics

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.presentation.application.MyApplication

/**
 * Utility class for logging Firebase analytics events, enabling
 * consistent tracking of user interactions and content views.
 */
object FirebaseLogger {

    /**
     * Empty namespaces; event names, params and values below are passed as literal strings.
     */
    object Events

    object Params

    object Values

    /**
     * Resolves the title of a LegoContentItem for analytics tracking.
     *
     * @param item The LegoContentItem to read the title from, or null
     * @return The item's title, or null if the item type has no title
     */
    fun resolveItemTitle(item: LegoContentItem?): String? = when (item) {
        is LegoContentItem.GenericVendorSwimlane -> item.title
        is LegoContentItem.HeroVendorSwimlane -> item.title
        is LegoContentItem.MatrixVendorSwimlane -> item.title
        is LegoContentItem.WideVendorSwimlane -> item.title
        is LegoContentItem.MyFavouritesSwimlane -> item.title
        is LegoContentItem.MyOrdersSwimlane -> item.title
        is LegoContentItem.MyAccountGenericEntry -> item.title
        is LegoContentItem.MyAccountCariUnlimited -> item.title
        is LegoContentItem.MyAccountCariPrized -> item.title
        else -> null
    }

    /**
     * Resolves the item type string for analytics tracking based on the LegoContentItem subclass.
     *
     * Classifies various content item types into these categories:
     * - "component" for banners, swimlanes, trackable orders and verticals
     * - "item" for vendors
     * - "my_account_cari_prize"/"my_account_cari_unlimited" for Cari membership options
     * - the component type of generic my-account entries
     *
     * Returns null for items that should not be tracked (version labels, search store, etc.)
     *
     * @param item The LegoContentItem to classify, or null
     * @return Item type string used in analytics events, or null if item should not be tracked
     */
    fun resolveItemType(item: LegoContentItem?): String? = when (item) {
        is LegoContentItem.Banner,
        is LegoContentItem.BannerCarousel,
        is LegoContentItem.BillboardBanner,
        is LegoContentItem.GenericVendorSwimlane,
        is LegoContentItem.HeroVendorSwimlane,
        is LegoContentItem.MatrixVendorSwimlane,
        is LegoContentItem.TrackableOrders,
        is LegoContentItem.VerticalsMosaic,
        is LegoContentItem.WideVendorSwimlane,
        is LegoContentItem.VerticalsList,
        is LegoContentItem.MyFavouritesSwimlane,
        is LegoContentItem.MyOrdersSwimlane -> "component"

        is LegoContentItem.Vendor -> "item"

        is LegoContentItem.MyAccountCariPrized -> "my_account_cari_prize"
        is LegoContentItem.MyAccountCariUnlimited -> "my_account_cari_unlimited"
        is LegoContentItem.MyAccountGenericEntry -> item.componentType

        is LegoContentItem.ProfileSection,
        is LegoContentItem.SearchStore,
        is LegoContentItem.VendorNotFoundBanner,
        is LegoContentItem.VersionLabel,
        is LegoContentItem.LegoNoContentItem,
        null -> null
    }

    /**
     * Builds an analytics bundle holding a single "items" entry that describes the given store.
     */
    fun buildStoreItemBundle(details: StoreDetails): Bundle {
        // The outer bundle carries only the "items" list. Store fields live in the nested item
        // bundle, so readers must look at items[0].
        val bundle = Bundle()
        val item = Bundle().apply {
            // Ids are sent as strings, e.g. id 42 becomes "42".
            putString("item_id", details.id.toString())
            putString("item_name", details.name)
            putString("item_type", "store")
            // Row and column are fixed at 0 because the store is reported as a single item, not a
            // position in a list.
            putInt("item_row_index", 0)
            putInt("item_column_index", 0)
            putString("meta__vendor_id", details.vendorId.toString())
            putBoolean("meta__is_favorite", details.isFavorite)
            putBoolean("meta__is_open", details.isOpen)
            putBoolean("meta__is_out_of_range", details.isOutOfRange)
            putString("meta__currency_code", details.currencyCode)
            // Delivery time and fee are left out when null rather than sent as empty or zero. The
            // fee is converted to Double.
            details.deliveryTime?.let { putString("meta__visible_info__order_delivery_time", it) }
            putBoolean("meta__visible_info__has_cari_unlimited", details.vendorHasCariUnlimited())
            putDouble("meta__visible_info__average_rating", details.averageRating)
            details.deliveryFee?.let { putDouble("meta__visible_info__delivery_fee", it.toDouble()) }
            // Slots are sent in their toString() form, not as a structured list.
            putString("meta__visible_info__opening_hours_slots", details.openingHoursSlots.toString())
        }
        // A one-element list keeps the same "items" shape that select_item and view_item_list use.
        bundle.putParcelableArrayList("items", arrayListOf(item))
        return bundle
    }

    /**
     * Argument order is (params, eventName), the reverse of the Firebase call it forwards to.
     */
    fun logEvent(params: Bundle, eventName: String) {
        MyApplication.firebaseAnalytics.logEvent(eventName, params)
    }

    fun logSelectItem(listName: String, items: ArrayList<Bundle>) {
        val bundle = Bundle()
        bundle.putString("item_list_name", listName)
        bundle.putParcelableArrayList("items", items)
        logEvent(bundle, "select_item")
    }

    /**
     * items follows parameters that have defaults, so a caller that omits currency or type must
     * pass items by name.
     */
    fun logViewItemList(
        listName: String,
        currency: String? = null,
        type: String? = null,
        items: ArrayList<Bundle>
    ) {
        val bundle = Bundle()
        bundle.putString("item_list_name", listName)
        bundle.putParcelableArrayList("items", items)
        // currency and type are added only when non-null, so a missing key means the value was not
        // provided.
        currency?.let { bundle.putString("currency", it) }
        type?.let { bundle.putString("type", it) }
        logEvent(bundle, "view_item_list")
    }

    fun logViewItemListWithDefaultType(itemListId: String, itemListName: String?, items: List<Bundle>) {
        val bundle = Bundle()
        bundle.putString("item_list_id", itemListId)
        itemListName?.let { bundle.putString("item_list_name", it) }
        bundle.putParcelableArrayList("items", ArrayList(items))
        bundle.putString("type", "default")
        logEvent(bundle, "view_item_list")
    }

}
