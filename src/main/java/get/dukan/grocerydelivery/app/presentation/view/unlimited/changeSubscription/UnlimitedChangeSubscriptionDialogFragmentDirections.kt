/*
 * Describes the navigation action from the change-subscription dialog to the payment dialog. The
 * action carries four values from the caller. When its arguments are read, it builds a Bundle that
 * adds fixed entries: empty price and button text, no edit, retry or code redemption, a
 * plan-change flag set, and the manage-subscription screen as the entry point. Equality and
 * hashing depend only on the four supplied values.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class UnlimitedChangeSubscriptionDialogFragmentDirections {
  // Only these four arguments vary; the others are fixed for the change-plan flow.
  class ActionUnlimitedChangeSubscriptionDialogFragmentToUnlimitedPaymentDialogFragment(
    val unlimitedId: Int,
    val unlimitedSubscriptionCode: String,
    val unlimitedPlanId: Int,
    val unlimitedPlanBinSegmentPromotionDescription: String?) : NavDirections {
    override val actionId: Int
      get() = R.id.action_unlimitedChangeSubscriptionDialogFragment_to_unlimitedPaymentDialogFragment

    /**
     * Builds a new Bundle on each read, so changes a caller makes to one result do not reach later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("unlimitedId", this.unlimitedId)
        result.putInt("unlimitedPlanId", this.unlimitedPlanId)
        result.putString("unlimitedPlanPrice", "")
        result.putString("unlimitedPlanButtonText", "")
        result.putString("unlimitedSubscriptionCode", this.unlimitedSubscriptionCode)
        result.putBoolean("isEditPayment", false)
        result.putInt("entryPointScreenId", R.id.unlimitedManageSubscriptionFragment)
        // No saved card token is passed; putString stores the null under the key.
        result.putString("usedCreditCardToken", null)
        result.putBoolean("isRetryPayment", false)
        result.putBoolean("isChangePlan", true)
        result.putString("unlimitedPlanBinSegmentPromotionDescription",
            this.unlimitedPlanBinSegmentPromotionDescription)
        result.putBoolean("canRedeemCode", false)
        return result
      }

    /**
     * Folds each argument into the result with the multiply-by-31 step, in the same order the
     * Bundle keys are written. The constant terms shift every instance's hash equally, so objects
     * that are equal still hash alike.
     */
    override fun hashCode(): Int {
      var result = unlimitedId.hashCode()
      result = 31 * result + unlimitedPlanId.hashCode()
      result = 31 * result + "".hashCode()
      result = 31 * result + "".hashCode()
      result = 31 * result + unlimitedSubscriptionCode.hashCode()
      result = 31 * result + R.id.unlimitedManageSubscriptionFragment.hashCode()
      result = 31 * result + false.hashCode()
      // The null card token adds no term here, so only the multiply step remains for it.
      result = 31 * result
      result = 31 * result + false.hashCode()
      result = 31 * result + true.hashCode()
      result = 31 * result + (unlimitedPlanBinSegmentPromotionDescription?.hashCode() ?: 0)
      result = 31 * result + false.hashCode()
      return result
    }

    /**
     * Writes the fixed arguments as literals instead of reading them back from the Bundle, so this
     * text does not change if those Bundle entries are edited.
     */
    override fun toString(): String =
      "ActionUnlimitedChangeSubscriptionDialogFragmentToUnlimitedPaymentDialogFragment(unlimitedId=" + unlimitedId +
        ", unlimitedPlanId=" + unlimitedPlanId +
        ", unlimitedPlanPrice=, unlimitedPlanButtonText=, unlimitedSubscriptionCode=" + unlimitedSubscriptionCode +
        ", entryPointScreenId=2131363752, isEditPayment=false, usedCreditCardToken=null, isRetryPayment=false, isChangePlan=true, unlimitedPlanBinSegmentPromotionDescription=" +
        unlimitedPlanBinSegmentPromotionDescription + ", canRedeemCode=false)"

    /**
     * Compares only the four constructor values; null or an object of another class gives false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other is ActionUnlimitedChangeSubscriptionDialogFragmentToUnlimitedPaymentDialogFragment) {
        if (unlimitedId == other.unlimitedId && unlimitedPlanId == other.unlimitedPlanId &&
          unlimitedSubscriptionCode == other.unlimitedSubscriptionCode &&
          unlimitedPlanBinSegmentPromotionDescription == other.unlimitedPlanBinSegmentPromotionDescription) {
          return true
        }
      }
      return false
    }
  }

  companion object
}
