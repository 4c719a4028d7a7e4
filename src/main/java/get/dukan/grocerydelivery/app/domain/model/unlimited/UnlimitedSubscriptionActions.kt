package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class which stores booleans telling which subscription actions are available.
 */
@Parcelize
data class UnlimitedSubscriptionActions(
    val canBeCancelled: Boolean,
    val canRetryPayment: Boolean,
    val canBeReactivated: Boolean,
    val canStartNewSubscription: Boolean,
    val canShowNextBillingDate: Boolean,
    val canChangePlan: Boolean
) : Parcelable
