/*
 * Turns an ItemModel into the parameter Bundle of an ecommerce analytics event and passes finished
 * bundles with an event name to FirebaseLogger. Callers fill ItemModel, call toItemBundle for each
 * item, then call logEvent.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import android.os.Bundle

/**
 * Ecommerce item bundles and events for Firebase Analytics; events go out through FirebaseLogger.
 */
object FirebaseHelper {

    /** One listed item (a store or a product) as the ecommerce events report it. */
    class ItemModel {
        var itemId: String? = null
        var name: String? = null
        var deliveryFee: Double? = null
        var location: String? = null
        var deliveryTime: String? = null
        var cariUnlimited: Int = 0
        var vendorId: String? = null
        var position: String? = null
        var index: String? = null
        var itemName: String? = null
        var price: Double? = null
        var itemCategory: String? = null
        var affiliation: String? = null
    }

    /**
     * The item_id, item_name, location_id and delivery_time keys are always written, holding null
     * when their field is null. Other optional fields are written only when non-null.
     * cari_unlimited always goes in, 0 by default.
     */
    fun toItemBundle(item: ItemModel): Bundle = Bundle().apply {
        putString("item_id", item.itemId)
        putString("item_name", item.name)
        item.deliveryFee?.let { putDouble("delivery_fee", it) }
        putString("location_id", item.location)
        putString("delivery_time", item.deliveryTime)
        putInt("cari_unlimited", item.cariUnlimited)
        item.vendorId?.let { putString("vendor_id", it) }
        (item.position ?: item.index)?.let { putString("index", it) }
        // Shares the "item_name" key with name, so a non-null itemName replaces it. With name
        // "Store A" and itemName "Milk", the bundle keeps "Milk".
        item.itemName?.let { putString("item_name", it) }
        item.price?.let { putDouble("price", it) }
        item.itemCategory?.let { putString("item_category", it) }
        item.affiliation?.let { putString("affiliation", it) }
    }

    fun logEvent(data: Bundle, name: String) = FirebaseLogger.logEvent(data, name)
}
