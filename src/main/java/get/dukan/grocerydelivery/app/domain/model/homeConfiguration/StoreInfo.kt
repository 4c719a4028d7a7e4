/*
 * Holds a store's identity, rating, open and range flags, currency and image fields; Store passes
 * on all of them except vendorId and analyticsName.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoreInfo(
    val id: Int,
    val vendorId: Int,
    val name: String,
    val analyticsName: String?,
    val averageRating: Double,
    val isOpen: Boolean,
    val isOutOfRange: Boolean,
    val isoTwoCode: String,
    val currencyCode: String,
    val logo: String?,
    val banner: String
)
