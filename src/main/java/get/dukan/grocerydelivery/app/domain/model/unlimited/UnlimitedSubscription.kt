/*
 * Holds one subscription's state as an immutable value that can be passed between Android
 * components, with @Parcelize generating the Parcelable code from the constructor properties. Each
 * status helper compares the nullable status to one enum constant, so a null status makes all four
 * return false.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import com.dallevik.core.enum_.unlimited.UnlimitedTrialStatus

import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes every constructor property, so each nested model type here must itself be
 * parcelable.
 */
@Parcelize
data class UnlimitedSubscription(
    val id: Int,
    val actions: UnlimitedSubscriptionActions,
    val banner: String,
    val billingAmount: String,
    val trialStatus: UnlimitedTrialStatus?,
    val code: String,
    val nextBillingDate: String?,
    val trialType : CariUnlimitedTrialType,
    val isInTrial: Boolean,
    val isPendingCancellation : Boolean,
    val subscriptionEndDate: String?,
    val cardToken: String?,
    val status: UnlimitedSubscriptionStatus?,
    val currentPlan: UnlimitedSubscriptionPlan,
    val nextPlan: UnlimitedSubscriptionPlan?,
    val unlimitedMessages: UnlimitedMessages?,
    val unlimitedPromotion : UnlimitedPromotion?,
    val unlimitedSpecialOfferNote: String?
): Parcelable {
    /**
     * Depends only on nextPlan being present, not on status.
     */
    fun hasNextPlan(): Boolean = nextPlan != null

    fun isActive(): Boolean = status == UnlimitedSubscriptionStatus.ACTIVE

    fun isAwaitingPayment(): Boolean = status == UnlimitedSubscriptionStatus.AWAITING_PAYMENT

    fun isCancelled(): Boolean = status == UnlimitedSubscriptionStatus.CANCELLED

    fun isPaymentError(): Boolean = status == UnlimitedSubscriptionStatus.PAYMENT_ERROR
}
