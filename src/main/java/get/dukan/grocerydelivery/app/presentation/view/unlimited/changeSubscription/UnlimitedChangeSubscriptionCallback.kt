/*
 * Routes results for the change-subscription dialog fragment, picking the action by the index
 * fixed at construction. Index 0 navigates with the given directions. Index 1 shows an error
 * dialog that dismisses the fragment. Index 2 builds the plans adapter from loaded info. Index 3
 * posts the info back and navigates back. Any other index handles a picked plan: it enables the
 * confirm button and posts the first benefits runnable. Each branch casts the untyped value
 * without checking, so a caller must pass the type that matches the index.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansAdapter
import timber.log.Timber

class UnlimitedChangeSubscriptionCallback(
    private val fragment: UnlimitedChangeSubscriptionDialogFragment,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    // A value of another type throws ClassCastException here rather than being
                    // ignored.
                    val directions = value as NavDirections
                    try {
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                1 -> {
                    val error = value as Throwable
                    DialogBuilder.showDialog(
                        requireContext(),
                        isCancelable = !ErrorBehaviorHelper.isNetworkError(error),
                        message = error.message.orEmpty()
                    ) {
                        dismiss()
                    }?.show()
                }
                2 -> {
                    (value as UnlimitedInfo?)?.let { info ->
                        unlimitedPlansAdapter = UnlimitedPlansAdapter(
                            plans = info.plans,
                            onPlanSelected = UnlimitedChangeSubscriptionCallback(this, 4),
                            currentPlanId = info.subscription?.currentPlan?.id,
                            selectedPlanId = info.subscription?.nextPlan?.id
                        )
                        binding.plansRecyclerView.adapter = unlimitedPlansAdapter
                    }
                }
                3 -> postEventAndNavigateBack(
                    value as UnlimitedInfo,
                    "RE_RENDER_MANAGE_UNLIMITED_SUBSCRIPTION_CHANNEL",
                    true
                )
                else -> {
                    val plan = value as UnlimitedPlan
                    binding.confirmButton.text = plan.subscriptionButtonText
                    binding.confirmButton.isEnabled = true
                    // Posting defers the benefits rendering until the recycler view's queued work
                    // runs, after the button update.
                    binding.plansRecyclerView.post(UnlimitedChangeSubscriptionPostRunnable(this, plan, 0))
                }
            }
        }
    }
}
