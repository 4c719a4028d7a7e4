/*
 * Renders a picked plan's details in two posted stages. Stage 0 installs the benefits list, then
 * posts stage 1 to the benefits recycler view. Stage 1 then sets the promotion note and shows or
 * hides its view. Both stages read the fragment's binding, so they depend on the fragment's views
 * still existing when they run.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedPlanBenefitsAdapter

class UnlimitedChangeSubscriptionPostRunnable(
    private val fragment: UnlimitedChangeSubscriptionDialogFragment,
    private val plan: UnlimitedPlan,
    private val index: Int,
) : Runnable {

    override fun run() {

        with(fragment) {

            when (index) {
                0 -> {
                    plan.benefits?.let { benefits ->
                        binding.benefitsRecyclerView.apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            // The benefits are copied into a new mutable list for the adapter.
                            adapter = UnlimitedPlanBenefitsAdapter(requireContext(), benefits.toMutableList())
                        }
                    }

                    // Stage 1 is posted even when benefits are null, so the promotion view still
                    // updates for plans without benefits.
                    binding.benefitsRecyclerView.post(
                        UnlimitedChangeSubscriptionPostRunnable(
                            this,
                            plan,
                            1
                        )
                    )
                }
                else -> {
                    // The promotion note is only shown when it has text.
                    val promotionNote = plan.promotionNote
                    // Both null and whitespace-only notes hide the view. For example, "  " gives
                    // GONE.
                    val hidden = promotionNote.isNullOrBlank()
                    // The text is set even when the view is hidden.
                    binding.promotionInfoView.setBinInfoText(promotionNote)
                    binding.promotionInfoView.visibility = if (hidden) View.GONE else View.VISIBLE
                }
            }

        }

    }

}
