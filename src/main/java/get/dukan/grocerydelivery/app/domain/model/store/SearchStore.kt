/*
 * Holds one store search result, with its optional matching products, and turns it into the
 * general Store model through optStore. The conversion keeps only the id, name, rating, open
 * status, scheduled-order flag, logo, delivery fee and delivery time. Every other StoreInfo and
 * Store argument gets a fixed false, null, empty or zero value.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import get.dukan.grocerydelivery.app.domain.model.lego.Indexes
import get.dukan.grocerydelivery.app.domain.model.lego.Store
import get.dukan.grocerydelivery.app.domain.model.lego.StoreDelivery
import get.dukan.grocerydelivery.app.domain.model.lego.StoreInfo
import get.dukan.grocerydelivery.app.domain.model.lego.StoreVertical

data class SearchStore(
    val id: Int,
    val name: String,
    val logo: String?,
    val countryCode: String,
    val averageRating: Double,
    val isOpened: Boolean,
    val allowScheduledOrders: Boolean,
    val deliveryFee: Double,
    val deliveryTime: String,
    val hasFreeDelivery:Boolean?,
    val promotionDescription:String?,
    val hasCariUnlimited: Boolean?,
    var isFavourite:Boolean?,
    val products: List<SearchStoreProduct>? = null,
    val indexes: Indexes,
    val showViewAllProducts: Boolean?,
    val action: String?
) {
    fun optStore(): Store {
        val storeInfo =
            StoreInfo(
                id,
                0,
                name,
                null,
                averageRating,
                isOpened,
                false,
                allowScheduledOrders,
                false,
                "",
                "",
                logo,
                null,
                null
            )
        // Only the fee and time come from the result. The three remaining text arguments are
        // passed empty.
        val storeDelivery = StoreDelivery(deliveryFee, deliveryTime, "", "", "")
        // The result's own indexes are replaced by Indexes(0, 0). Products, favourite and
        // promotion fields are not carried into the returned Store.
        return Store(
            null,
            Indexes(0, 0),
            storeInfo,
            storeDelivery,
            listOf<StoreVertical>(),
            null,

        )
    }
}
