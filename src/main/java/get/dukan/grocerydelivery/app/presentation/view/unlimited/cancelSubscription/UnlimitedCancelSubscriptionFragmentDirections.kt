/*
 * Builds the navigation action from the cancel screen to the canceled-subscription screen. The
 * companion factory is the only way to create the private action class. The arguments getter packs
 * the action's five fields into a fresh Bundle under fixed keys each time it is read.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import android.os.Bundle

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R

class UnlimitedCancelSubscriptionFragmentDirections private constructor() {
  private data class ActionUnlimitedCancelSubscriptionFragmentToUnlimitedCanceledSubscriptionFragment(
    val subscriptionEndDate: String?,
    val trialType: String?,
    val isInTrial: Boolean,
    val cancellationMessageTitle: String?,
    val cancellationMessageDescription: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_unlimitedCancelSubscriptionFragment_to_unlimitedCanceledSubscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null strings are stored as null values under their keys, so the destination still finds
        // every key present.
        result.putString("subscriptionEndDate", this.subscriptionEndDate)
        result.putString("trialType", this.trialType)
        result.putBoolean("isInTrial", this.isInTrial)
        result.putString("cancellationMessageTitle", this.cancellationMessageTitle)
        result.putString("cancellationMessageDescription", this.cancellationMessageDescription)
        return result
      }
  }

  companion object {
    /**
     * Takes isInTrial as the last parameter but passes it third to the constructor, matching the
     * field order.
     */
    fun actionUnlimitedCancelSubscriptionFragmentToUnlimitedCanceledSubscriptionFragment(
      subscriptionEndDate: String?,
      trialType: String?,
      cancellationMessageTitle: String?,
      cancellationMessageDescription: String?,
      isInTrial: Boolean
    ): NavDirections =
        ActionUnlimitedCancelSubscriptionFragmentToUnlimitedCanceledSubscriptionFragment(subscriptionEndDate,
        trialType, isInTrial, cancellationMessageTitle, cancellationMessageDescription)
  }
}
