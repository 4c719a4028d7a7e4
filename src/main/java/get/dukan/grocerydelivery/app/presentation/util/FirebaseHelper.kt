/*
 * Builds analytics parameter bundles for single items and forwards named events to the
 * application's shared FirebaseAnalytics instance. Callers fill an AnalyticsItem, turn it into a
 * Bundle with createItemBundle, then pass a bundle to logEvent.
 */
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
    /**
     * Mutable holder for one item's analytics fields. id, name and brand go into the bundle only
     * when non-null, while the numeric fields default to zero.
     */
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
     * Index and quantity are added by default. Category and price are added only when
     * shouldAddCategoryAndPrice is false, so passing true leaves both out. Index is stored as a
     * string, quantity as a long and price as a double.
     */
    fun createItemBundle(product: AnalyticsItem, shouldAddCategoryAndPrice: Boolean = false, shouldAddQuantity:Boolean = true, shouldAddIndex:Boolean = true): Bundle {
        val eventItemBundle = Bundle()
        if (shouldAddIndex) {
            eventItemBundle.putString(
                FirebaseAnalytics.Param.INDEX,
                product.index.toString()
            )
        }
        product.id?.let { eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        product.name?.let { eventItemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        product.category.let {
            if (!shouldAddCategoryAndPrice) {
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
     * Every event sent through this helper goes to the single MyApplication.firebaseAnalytics
     * instance.
     */
    fun logEvent(eventName: String, bundle: Bundle) {
        MyApplication.firebaseAnalytics.logEvent(eventName, bundle)
    }



}
