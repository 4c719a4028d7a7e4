/*
 * Builds the navigation action from the reason screen to the cancel-subscription screen. It
 * carries the incoming arguments plus the chosen reason's id and text. The outer class cannot be
 * instantiated; callers go through the companion factory, which returns the data class typed as
 * NavDirections. Each read of arguments builds a fresh Bundle from the properties.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class UnlimitedCancelSubscriptionReasonFragmentDirections private constructor() {
  data class ActionUnlimitedCancelSubscriptionReasonFragmentToUnlimitedCancelSubscriptionFragment(
    val unlimitedId: Int,
    val subscriptionCode: String,
    val cancellationReasonId: Int,
    val cancellationReason: String,
    val trialType: String?,
    val isInTrial: Boolean,
    val canKeepItActive: Boolean,
  ) : NavDirections {
    /**
     * The action id comes from the app's R class.
     */
    override val actionId: Int = R.id.action_unlimitedCancelSubscriptionReasonFragment_to_unlimitedCancelSubscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("unlimitedId", this.unlimitedId)
        result.putString("subscriptionCode", this.subscriptionCode)
        result.putInt("cancellationReasonId", this.cancellationReasonId)
        result.putString("cancellationReason", this.cancellationReason)
        // A null trialType is still written under its key, so the key stays present with a null
        // value.
        result.putString("trialType", this.trialType)
        result.putBoolean("isInTrial", this.isInTrial)
        result.putBoolean("canKeepItActive", this.canKeepItActive)
        return result
      }
  }

  companion object {
    /**
     * Arguments are taken in the same order as the data class constructor and passed on unchanged.
     */
    fun actionUnlimitedCancelSubscriptionReasonFragmentToUnlimitedCancelSubscriptionFragment(
      unlimitedId: Int,
      subscriptionCode: String,
      cancellationReasonId: Int,
      cancellationReason: String,
      trialType: String?,
      isInTrial: Boolean,
      canKeepItActive: Boolean,
    ): NavDirections = ActionUnlimitedCancelSubscriptionReasonFragmentToUnlimitedCancelSubscriptionFragment(
      unlimitedId,
      subscriptionCode,
      cancellationReasonId,
      cancellationReason,
      trialType,
      isInTrial,
      canKeepItActive,
    )
  }

}
