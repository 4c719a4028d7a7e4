/*
 * Plain, non-Parcelable holder of optional top-banner text plus display and vendor/customer status
 * flags.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class UnlimitedStoreDetails(
    val topBannerText: String?,
    val showTopBanner: Boolean,
    val showLabelBadge: Boolean,
    val vendorHasCariUnlimited: Boolean,
    val customerHasCariUnlimited: Boolean,
    val customerHadCariUnlimited: Boolean,
)
