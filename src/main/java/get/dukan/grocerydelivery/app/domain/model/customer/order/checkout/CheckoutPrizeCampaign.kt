/*
 * Parcelable prize campaign data for checkout; both point totals are kept as strings, and the
 * banner may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPrizeCampaign(
    val campaignId : Int,
    val totalPointsToBeEarned: String,
    val totalEarnedPoints: String,
    val banner : String?
) : Parcelable
