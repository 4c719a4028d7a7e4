/*
 * Bundles plans, support pages, an optional banner and subscription, and optional text into one
 * Parcelable value.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedInfo(
    val cariUnlimitedId: Int?,
    val plans: List<UnlimitedPlan>,
    val supportPages: List<UnlimitedSupportPage>,
    val unlimitedBanners: UnlimitedBanner?,
    val subscription: UnlimitedSubscription?,
    val binSegmentInfoText: String? = null
) : Parcelable {
    /**
     * True whenever a subscription object is present; the subscription's own state is not read.
     */
    fun hadOrHaveASubscription(): Boolean {
        return subscription != null
    }
}
