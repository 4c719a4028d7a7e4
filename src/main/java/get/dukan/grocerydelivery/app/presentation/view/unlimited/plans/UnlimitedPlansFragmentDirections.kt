/*
 * Describes the two navigation actions that leave the plans screen. The payment action turns its
 * six fields into a bundle that also carries fixed values for a fresh subscription: no
 * subscription code or card token, not an edit, retry or plan change, and code redemption allowed.
 * The support page action carries only a link. Each action pairs a destination actionId with its
 * argument Bundle for a NavController.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

/**
 * The private constructor and empty companion mean this class is never instantiated; it only
 * groups the nested actions.
 */
class UnlimitedPlansFragmentDirections private constructor() {
  class ActionUnlimitedPlansFragmentToUnlimitedPaymentDialogFragment(
    public val unlimitedId: Int,
    public val unlimitedPlanId: Int,
    public val unlimitedPlanPrice: String,
    public val unlimitedPlanButtonText: String,
    public val entryPointScreenId: Int,
    public val unlimitedPlanBinSegmentPromotionDescription: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_unlimitedPlansFragment_to_unlimitedPaymentDialogFragment

    /**
     * A new Bundle is built on every read, and its keys are the argument names under which the
     * payment dialog receives these values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("unlimitedId", this.unlimitedId)
      result.putInt("unlimitedPlanId", this.unlimitedPlanId)
      result.putString("unlimitedPlanPrice", this.unlimitedPlanPrice)
      result.putString("unlimitedPlanButtonText", this.unlimitedPlanButtonText)
      // A new subscription has no code yet, so this is always null.
      result.putString("unlimitedSubscriptionCode", null)
      result.putBoolean("isEditPayment", false)
      result.putInt("entryPointScreenId", this.entryPointScreenId)
      // There is no saved card yet for a new payment, so the token is stored with a null value.
      result.putString("usedCreditCardToken", null)
      result.putBoolean("isRetryPayment", false)
      result.putBoolean("isChangePlan", false)
      result.putString("unlimitedPlanBinSegmentPromotionDescription",
          this.unlimitedPlanBinSegmentPromotionDescription)
      result.putBoolean("canRedeemCode", true)
      return result
    }

    // The fixed arguments take part in the hash with their constant values.
    override fun hashCode(): Int {
      var result = unlimitedId.hashCode()
      result = 31 * result + unlimitedPlanId.hashCode()
      result = 31 * result + unlimitedPlanPrice.hashCode()
      result = 31 * result + unlimitedPlanButtonText.hashCode()
      // This bare multiplication stands for the null unlimitedSubscriptionCode, which adds 0 to
      // the hash.
      result = 31 * result
      result = 31 * result + entryPointScreenId.hashCode()
      result = 31 * result + false.hashCode()
      // This one stands for the null usedCreditCardToken in the same way.
      result = 31 * result
      result = 31 * result + false.hashCode()
      result = 31 * result + false.hashCode()
      result = 31 * result + (unlimitedPlanBinSegmentPromotionDescription?.hashCode() ?: 0)
      result = 31 * result + true.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionUnlimitedPlansFragmentToUnlimitedPaymentDialogFragment(unlimitedId=" + unlimitedId +
            ", unlimitedPlanId=" + unlimitedPlanId +
            ", unlimitedPlanPrice=" + unlimitedPlanPrice +
            ", unlimitedPlanButtonText=" + unlimitedPlanButtonText +
            ", unlimitedSubscriptionCode=null, entryPointScreenId=" + entryPointScreenId +
            ", isEditPayment=false, usedCreditCardToken=null, isRetryPayment=false, isChangePlan=false, unlimitedPlanBinSegmentPromotionDescription=" +
            unlimitedPlanBinSegmentPromotionDescription + ", canRedeemCode=true)"

    /**
     * Only the six constructor fields are compared. The fixed arguments are identical in every
     * instance, so equal objects still get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other is ActionUnlimitedPlansFragmentToUnlimitedPaymentDialogFragment) {
        if (unlimitedId == other.unlimitedId && unlimitedPlanId == other.unlimitedPlanId &&
            unlimitedPlanPrice == other.unlimitedPlanPrice &&
            unlimitedPlanButtonText == other.unlimitedPlanButtonText &&
            entryPointScreenId == other.entryPointScreenId &&
            unlimitedPlanBinSegmentPromotionDescription == other.unlimitedPlanBinSegmentPromotionDescription) {
          return true
        }
      }
      return false
    }
  }

  /**
   * As a data class, its equals, hashCode and toString come from link alone.
   */
  data class ActionUnlimitedPlansFragmentToUnlimitedSupportPageDialogFragment(
    public val link: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_unlimitedPlansFragment_to_unlimitedSupportPageDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("link", this.link)
      return result
    }
  }

  companion object
}
