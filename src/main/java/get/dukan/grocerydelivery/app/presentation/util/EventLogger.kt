/*
 * Builds analytics events for order help, cart removal, product taps, product lists and store
 * views, and passes each one to FirebaseHelper.logEvent under a fixed event name. Most methods
 * follow the same path. They fill ItemModel objects from domain or database models, turn each one
 * into a Bundle with FirebaseHelper.createItemBundle, and store that array under "items". Then
 * they add currency and list metadata as plain strings. No state is kept between calls, so the
 * methods can be called in any order. Where both are present, analyticsName is used for the item
 * name instead of name.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.os.Bundle
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper.ItemModel
import timber.log.Timber

object EventLogger {
    fun logOrderHelpRequest(
        slug: String,
        orderCode: String,
        orderStatus: String,
        buttonAction: String? = null,
        buttonText: String? = null,
        optionType: String? = null
    ) {
        // Writes every argument to the debug log before the Bundle is built, with null values
        // printed as "null".
        Timber.d("OrderHelpRequestEvent -> slug: $slug. orderCode: $orderCode. orderStatus: $orderStatus. buttonAction: $buttonAction. buttonText: $buttonText. optionType: $optionType")
        val event = Bundle().apply {
            putString("order_code", orderCode)
            putString("order_help_slug", slug)
            // An empty orderStatus is left out of the event. The optional button and option fields
            // below are dropped only when they are null, so an empty string for them is still
            // sent.
            if (orderStatus != "") {
                putString("order_status", orderStatus)
            }
            if (buttonAction != null) {
                putString("button_action", buttonAction)
            }
            if (buttonText != null) {
                putString("button_text", buttonText)
            }
            if (optionType != null) {
                putString("option_type", optionType)
            }
        }
        FirebaseHelper.logEvent("order_help_request", event)
    }

    /**
     * Logs the removal of a single unit of a stored cart row: quantity is fixed at 1 and the price
     * is the entity's discounted price.
     */
    fun logRemoveProductEntityFromCart(productEntity: ProductEntity, cartStore: CartStore?) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        items.add(
            ItemModel().apply {
                // Concatenating with an empty string turns the numeric id into a string; the other
                // methods build their itemId the same way.
                itemId = "" + productEntity.productId
                itemName = toAnalyticsName(productEntity.analyticsName ?: productEntity.name)
                quantity = 1L
                price = productEntity.priceAfterDiscount
                itemCategory = productEntity.categoryId
                // A null cartStore leaves both the affiliation and the currency key below set to
                // null, but the event is still logged.
                affiliation = cartStore?.vendorId
            }
        )

        event.putParcelableArray(
            "items",
            Array(items.size) {
                // Uses the same createItemBundle arguments as logRemoveProductFromCart, so both
                // remove_from_cart variants build their items the same way.
                fireBaseHelper.createItemBundle(items[it], false, 30)
            }
        )

        event.putString("currency", cartStore?.currencyCode)
        fireBaseHelper.logEvent("remove_from_cart", event)
    }

    /**
     * Unlike the entity variant, this one needs a non-null cartStore, so the vendor and currency
     * are always taken from it.
     */
    fun logRemoveProductFromCart(product: Product, cartStore: CartStore) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        items.add(
            ItemModel().apply {
                itemId = "" + product.id
                itemName = toAnalyticsName(product.analyticsName ?: product.name)
                // Reports the product's whole cart quantity together with its cumulative
                // discounted price, rather than a single unit.
                quantity = product.cartQuantity
                price = product.cumulativePriceAfterDiscount
                itemCategory = product.categoryId
                affiliation = cartStore.vendorId
            }
        )

        event.putParcelableArray(
            "items",
            Array(items.size) {
                fireBaseHelper.createItemBundle(items[it], false, 30)
            }
        )

        event.putString("currency", cartStore.currencyCode)
        fireBaseHelper.logEvent("remove_from_cart", event)
    }

    /**
     * A null product still produces a select_item event, with one item holding fallback values.
     */
    fun logSelectItem(
        product: Product?,
        affiliation: String,
        index: Int,
        currency: String?,
        isSearch: Boolean,
        isStoreProductList: Boolean
    ) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        items.add(
            ItemModel().apply {
                // When product is null, concatenation gives the string "null" as itemId, itemName
                // stays null and price falls back to 0.0.
                itemId = "" + product?.id
                itemName = (product?.analyticsName ?: product?.name)?.let { toAnalyticsName(it) }
                price = product?.price ?: 0.0
                if (product != null) {
                    itemCategory = product.categoryId
                }
                this.affiliation = affiliation
                // The position is sent as a string whose second part is always 0. For example,
                // index 4 becomes "4,0".
                this.index = "$index,0"
            }
        )

        event.putParcelableArray(
            "items",
            Array(items.size) {
                fireBaseHelper.createItemBundle(items[it], false, 22)
            }
        )

        currency?.let { event.putString("currency", it) }
        event.putString("item_type", "product")
        // isSearch wins over isStoreProductList. When both are false, the category list name and
        // id are used.
        if (isSearch) {
            event.putString("item_list_name", "Search product")
            event.putString("item_list_id", "product-search")
        } else if (isStoreProductList) {
            event.putString("item_list_name", "Products in store")
            event.putString("item_list_id", "store-product-list")
        } else {
            event.putString("item_list_name", "Products in category")
            event.putString("item_list_id", "product-list")
        }

        event.putString("collection_type", "single_item")
        fireBaseHelper.logEvent("select_item", event)
    }

    /**
     * indexes is matched to products by position. If an index is missing, that item's index is
     * left unset, and any extra indexes are ignored.
     */
    fun logViewItemList(
        products: ArrayList<Product>,
        indexes: ArrayList<Int>,
        affiliation: String,
        currency: String?,
        isSearch: Boolean,
        isStoreProductList: Boolean
    ) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        products.forEachIndexed { index, product ->
            val item = ItemModel()
            item.itemId = "" + product.id
            item.itemName = toAnalyticsName(product.analyticsName ?: product.name)
            // A product with no price is reported at 0.0 instead of leaving the price unset.
            item.price = product.price ?: 0.0
            item.itemCategory = product.categoryId
            item.affiliation = affiliation
            indexes.getOrNull(index)?.let {
                item.index = "$it,0"
            }

            items.add(item)
        }

        event.putParcelableArray(
            "items",
            Array(items.size) {
                fireBaseHelper.createItemBundle(items[it], false, 22)
            }
        )

        currency?.let { event.putString("currency", it) }
        event.putString("item_type", "product")
        if (isSearch) {
            event.putString("item_list_name", "Search product")
            event.putString("item_list_id", "product-search")
        } else if (isStoreProductList) {
            event.putString("item_list_name", "Products in store")
            event.putString("item_list_id", "store-product-list")
        } else {
            event.putString("item_list_name", "Products in category")
            event.putString("item_list_id", "product-list")
        }

        event.putString("collection_type", "single_item")
        fireBaseHelper.logEvent("view_item_list", event)
    }

    /**
     * A null storeDetails still logs a view_item event, with one empty item and a null currency.
     */
    fun logViewStore(storeDetails: StoreDetails?) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        items.add(
            ItemModel().apply {
                if (storeDetails != null) {
                    itemId = "" + storeDetails.id
                    itemName = toAnalyticsName(storeDetails.analyticsName ?: storeDetails.name)
                    affiliation = "" + storeDetails.vendorId
                    promotionId = storeDetails.promotionId
                    // Whether the vendor has Cari Unlimited is sent as the number 1 or 0, not as a
                    // boolean.
                    cariUnlimited = if (storeDetails.vendorHasCariUnlimited()) 1 else 0
                }
            }
        )

        event.putString("item_type", "vendor")
        event.putParcelableArray(
            "items",
            Array(items.size) {
                // Store bundles pass true and 20 to createItemBundle, the same as
                // logViewStoreList, unlike the product methods.
                fireBaseHelper.createItemBundle(items[it], true, 20)
            }
        )
        event.putString("currency", storeDetails?.country?.currencyCode)
        fireBaseHelper.logEvent("view_item", event)
    }

    fun logViewStoreList(
        listName: String?,
        stores: ArrayList<Store>,
    ) {
        val fireBaseHelper = FirebaseHelper
        val event = Bundle()
        val items = ArrayList<ItemModel>()
        // Each store becomes one item carrying the delivery fee, delivery time and promotion id,
        // which product items don't include.
        stores.forEach { store ->
            val item = ItemModel()
            item.itemId = "" + store.info.id
            item.itemName = (store.info.analyticsName ?: store.info.name)?.let { toAnalyticsName(it) }
            item.affiliation = "" + store.info.vendorId
            item.promotionId = store.extra?.promotion?.id
            item.deliveryFee = store.delivery.fee
            item.deliveryTime = store.delivery.orderDeliveryTime
            item.cariUnlimited = if (store.hasCariUnlimited()) 1 else 0
            // The y index comes first and x second, so a store with y = 2 and x = 5 is sent as
            // "2,5".
            item.index = store.indexes.y.toString() + "," + store.indexes.x
            items.add(item)
        }

        event.putParcelableArray(
            "items",
            Array(items.size) {
                fireBaseHelper.createItemBundle(items[it], true, 20)
            }
        )

        // The currency comes from the first store only. An empty list gives a null currency and an
        // empty items array.
        event.putString("currency", stores.getOrNull(0)?.info?.currencyCode)
        event.putString("item_list_name", listName)
        // collection_type is added only when listName is non-null, while item_list_name is put
        // even when it is null.
        listName?.let { event.putString("collection_type", "stores_swimlane") }
        event.putString("item_type", "vendor")
        fireBaseHelper.logEvent("view_item_list", event)
    }
}
