/*
 * Holds a store's details and the product list of a past order, and maps the store fields onto a
 * CartStore; the product list may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import get.dukan.grocerydelivery.app.domain.model.store.CartStore

data class ReorderModel(
    val storeId: String,
    val vendorId: String,
    val storeName: String,
    val vendorAnalyticsName: String?,
    val storeStatus: Boolean,
    val storeImgUrl: String?,
    val countryCode: String,
    val currencyCode: String,
    val timezone: String,
    val deliveryMode: String,
    val deliveryFee: Double,
    val storeOrderMinimumAmount: Double,
    val promotionMinOrderAmount: Double,
    val promotionLabel: String,
    val reorderProducts: List<ReorderProduct>?
) {
    /**
     * Passes values by position, so their order must match the CartStore constructor; timezone and
     * reorderProducts are not passed, and a null image URL is replaced.
     */
    fun optCartStore(): CartStore {
        // storeId.toInt() throws NumberFormatException for a non-integer id: "12" becomes 12,
        // while "12a" fails.
        return CartStore(
            storeId.toInt(),
            vendorId,
            vendorAnalyticsName,
            storeName,
            storeStatus,
            storeImgUrl ?: "",
            countryCode,
            currencyCode,
            deliveryMode,
            deliveryFee,
            storeOrderMinimumAmount,
            promotionMinOrderAmount,
            promotionLabel,
            null,
            null,
            true
        )
    }
}
