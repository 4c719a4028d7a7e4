/*
 * Immutable store record holding ids, names, rating, status flags, country and currency codes, and
 * optional logo, banner and hero strings.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

/**
 * Only name, analyticsName, logo, banner and hero may be null.
 */
data class StoreInfo(
    val id: Int,
    val vendorId: Int,
    val name: String?,
    val analyticsName: String?,
    val averageRating: Double,
    val isOpen: Boolean,
    val isFavorite: Boolean,
    val allowScheduledOrders: Boolean,
    val isOutOfRange: Boolean,
    val isoTwoCode: String,
    val currencyCode: String,
    val logo: String?,
    val banner: String?,
    val hero: String?,
)
