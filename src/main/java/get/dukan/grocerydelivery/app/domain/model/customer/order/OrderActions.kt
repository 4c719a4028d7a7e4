/*
 * Holds seven independent yes/no flags for one order; @Parcelize generates the Parcelable code, so
 * instances can be written to a Parcel.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderActions(
    val canShowDeliveryTimeline: Boolean,
    val canShowOrderHelp: Boolean,
    val canCancelOrder: Boolean,
    val canReorder: Boolean,
    val canViewStore: Boolean,
    val canShowStoreUnavailableBanner: Boolean,
    val canShowPreorderOnly: Boolean
) : Parcelable
