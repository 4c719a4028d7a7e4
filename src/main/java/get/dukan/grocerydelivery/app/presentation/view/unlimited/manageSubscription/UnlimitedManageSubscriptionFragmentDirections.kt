/*
 * Builds the NavDirections that unlimitedManageSubscriptionFragment navigates with. Each nested
 * data class pairs an action id with the Bundle its target reads, and the companion factories fill
 * it with the caller's values. The Bundle is built again from the properties on every read of
 * arguments. Some keys are fixed by the class rather than the caller, such as the payment dialog's
 * entry point and its switched-off plan-change and redeem options.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscription

/**
 * Actions of unlimitedManageSubscriptionFragment. The Bundle keys are the argument names of the
 * target screens' *Args classes.
 */
class UnlimitedManageSubscriptionFragmentDirections private constructor() {
  /**
   * Opens the change-subscription dialog with the plan code and next billing date. A null date is
   * still written, so its key is always present.
   */
  data class ActionUnlimitedManageSubscriptionFragmentToUnlimitedChangeSubscriptionDialogFragment(
    val subscriptionCode: String,
    val nextBillingDate: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedChangeSubscriptionDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subscriptionCode", this.subscriptionCode)
        result.putString("nextBillingDate", this.nextBillingDate)
        return result
      }
  }

  /**
   * The plans screen pops back to entryPointScreenId when it closes; by default that is this
   * screen.
   */
  data class ActionUnlimitedManageSubscriptionFragmentToUnlimitedPlansFragment @JvmOverloads constructor(
    val unlimitedInfo: UnlimitedInfo,
    val entryPointScreenId: Int = R.id.unlimitedManageSubscriptionFragment
  ) : NavDirections {
    override val actionId: Int = R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedPlansFragment

    /**
     * unlimitedInfo is always written as Parcelable here, whereas
     * UnlimitedManageSubscriptionFragmentArgs.toBundle checks the class first. If UnlimitedInfo
     * does not implement Parcelable, the cast throws ClassCastException when arguments is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("unlimitedInfo", this.unlimitedInfo as Parcelable)
        result.putInt("entryPointScreenId", this.entryPointScreenId)
        return result
      }
  }

  /**
   * canKeepItActive is the subscription's active flag.
   */
  data class ActionUnlimitedManageSubscriptionFragmentToUnlimitedCancelSubscriptionReasonFragment(
    val subscriptionCode: String,
    val trialType: String?,
    val isInTrial: Boolean,
    val unlimitedId: Int,
    val canKeepItActive: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedCancelSubscriptionReasonFragment

    /**
     * trialType is the only nullable value and is written even when null, so all five keys are
     * always present.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("unlimitedId", this.unlimitedId)
        result.putString("subscriptionCode", this.subscriptionCode)
        result.putString("trialType", this.trialType)
        result.putBoolean("isInTrial", this.isInTrial)
        result.putBoolean("canKeepItActive", this.canKeepItActive)
        return result
      }
  }

  /**
   * The payment dialog in edit (isEditPayment) or retry (isRetryPayment) mode for the current
   * plan. Both modes set the button's own text, so the plan price and button text stay empty.
   */
  data class ActionUnlimitedManageSubscriptionFragmentToUnlimitedPaymentDialogFragment(
    val unlimitedId: Int,
    val unlimitedSubscriptionCode: String?,
    val unlimitedPlanId: Int,
    val newPlanSubscriptionId: String?,
    val isEditPayment: Boolean,
    val isRetryPayment: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedPaymentDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("unlimitedId", this.unlimitedId)
        result.putInt("unlimitedPlanId", this.unlimitedPlanId)
        result.putString("unlimitedPlanPrice", "")
        result.putString("unlimitedPlanButtonText", "")
        result.putString("unlimitedSubscriptionCode", this.unlimitedSubscriptionCode)
        // Unlike the plans action, the entry point here is fixed to this screen and cannot be
        // chosen by the caller.
        result.putInt("entryPointScreenId", R.id.unlimitedManageSubscriptionFragment)
        result.putBoolean("isEditPayment", this.isEditPayment)
        // No stored card token is preselected. Plan change, code redemption and
        // unlimitedPlanBinSegmentPromotionDescription are switched off for both edit and retry.
        result.putString("usedCreditCardToken", null)
        result.putBoolean("isRetryPayment", this.isRetryPayment)
        result.putBoolean("isChangePlan", false)
        result.putString("unlimitedPlanBinSegmentPromotionDescription", null)
        result.putBoolean("canRedeemCode", false)
        result.putString("newPlanSubscriptionId", this.newPlanSubscriptionId)
        return result
      }
  }

  /**
   * unlimitedGetStartedFragment and unlimitedCheckFragment are the subscription screen, which
   * checks the membership again and opens manage or plans; currentScreenId is its entry point.
   */
  data class ActionUnlimitedManageSubscriptionFragmentToUnlimitedSubscriptionScreen(
    override val actionId: Int,
    val subscription: UnlimitedSubscription,
    val currentScreenId: Int
  ) : NavDirections {
    /**
     * actionId is a constructor value rather than fixed, so the get-started and check factories
     * share this class. subscription must implement Parcelable, or the cast throws
     * ClassCastException.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("subscription", this.subscription as Parcelable)
        result.putInt("entryPointScreenId", this.currentScreenId)
        return result
      }
  }

  companion object {
    /**
     * Renames isEditMode and shouldRetry to isEditPayment and isRetryPayment. Nothing stops both
     * from being true, and each is written as given.
     */
    fun actionUnlimitedManageSubscriptionFragmentToUnlimitedPaymentDialogFragment(
      unlimitedId: Int,
      unlimitedSubscriptionCode: String?,
      unlimitedPlanId: Int,
      newPlanSubscriptionId: String?,
      isEditMode: Boolean,
      shouldRetry: Boolean
    ): NavDirections = ActionUnlimitedManageSubscriptionFragmentToUnlimitedPaymentDialogFragment(
      unlimitedId, unlimitedSubscriptionCode, unlimitedPlanId, newPlanSubscriptionId, isEditMode, shouldRetry
    )

    /**
     * Both subscription-screen factories write the same two values; only the action id, and so the
     * destination, differs.
     */
    fun actionUnlimitedManageSubscriptionFragmentToUnlimitedGetStartedFragment(
      subscription: UnlimitedSubscription,
      currentScreenId: Int
    ): NavDirections = ActionUnlimitedManageSubscriptionFragmentToUnlimitedSubscriptionScreen(
      R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedGetStartedFragment, subscription, currentScreenId
    )

    fun actionUnlimitedManageSubscriptionFragmentToUnlimitedCheckFragment(
      subscription: UnlimitedSubscription,
      currentScreenId: Int
    ): NavDirections = ActionUnlimitedManageSubscriptionFragmentToUnlimitedSubscriptionScreen(
      R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedCheckFragment, subscription, currentScreenId
    )

    /**
     * The subscription screen with no entry point: with no active membership it shows the plans.
     */
    fun actionUnlimitedManageSubscriptionFragmentToUnlimitedPlanListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedPlanListFragment)
  }
}
