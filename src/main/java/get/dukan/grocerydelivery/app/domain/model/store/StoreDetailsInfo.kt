/*
 * Holds one store's identity, open and range flags, rating and opening hours as an immutable
 * value; the analytics name and logo may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreDetailsInfo(
    val id: Int,
    val vendorId: Int,
    val name: String,
    val analyticsName: String?,
    val isFavourite: Boolean,
    val isOutOfRange: Boolean,
    val isOpen: Boolean,
    val averageRating: Double,
    val logo: String?,
    val openingHours: String,
    val openingHoursSlots: List<String>,
)
