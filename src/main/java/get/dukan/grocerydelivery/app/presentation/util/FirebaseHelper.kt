package get.dukan.grocerydelivery.app.presentation.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import get.dukan.grocerydelivery.app.presentation.application.MyApplication

object FirebaseHelper {

    enum class SelectContentType(val label: String) {
        VERTICAL_TYPE("vertical"),
        FILTER_TYPE("filter"),
        SORT_TYPE("sort"),
        CLEAR_TYPE("clear");
    }
    class AnalyticsItem {
        var id: String? = null
        var name: String? = null
        var brand: String? = null
        var category: String? = null
        var value = 0.0
        var quantity : Long = 0L
        var price = 0.0
        var index : Long = 0L
    }

    /**
     * Passing true for shouldAddCategoryAndPrice leaves both category and price out. The default
     * false adds both.
     */
    fun createItemBundle(product: AnalyticsItem, shouldAddCategoryAndPrice: Boolean = false, shouldAddQuantity:Boolean = true, shouldAddIndex:Boolean = true): Bundle {
        val eventItemBundle = Bundle()
        if (shouldAddIndex) {
            // The index is stored as a string, not a long.
            eventItemBundle.putString(
                FirebaseAnalytics.Param.INDEX,
                product.index.toString()
            )
        }
        // A null id, name or brand leaves that key out of the bundle.
        product.id?.let { eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        product.name?.let { eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        product.category.let {
            if (!shouldAddCategoryAndPrice) {
                // Unlike id and name, a null category is still written, as the text "null".
                eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.toString())
            }
        }


        if(shouldAddQuantity){
            eventItemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, product.quantity)
        }

        product.price.let { if(!shouldAddCategoryAndPrice){
            eventItemBundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
        } }
        product.brand?.let { eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it) }


        return eventItemBundle

    }

    /**
     * Sends the event through the single instance held by MyApplication.
     */
    fun logEvent(eventName: String, bundle: Bundle) {
        MyApplication.firebaseAnalytics.logEvent(eventName, bundle)
    }




    /**
     * One listed item (a store, with its vendor and delivery time) for list analytics events.
     */
    class ItemModel {
        var itemId: String? = null
        var itemName: String? = null
        var vendorId: String? = null
        var deliveryTime: String? = null
        var position: String? = null
        var index: String? = null
    }

    /** The item's keys that are set, under the analytics parameter names. */
    fun createItemBundle(data: ItemModel): Bundle {
        val bundle = Bundle()
        data.itemId?.let { bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        data.itemName?.let { bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        data.vendorId?.let { bundle.putString("vendor_id", it) }
        data.deliveryTime?.let { bundle.putString("delivery_time", it) }
        (data.position ?: data.index)?.let { bundle.putString(FirebaseAnalytics.Param.INDEX, it) }
        return bundle
    }

    fun logEvent(data: Bundle, name: String) = logEvent(name, data)
}
