/*
 * Handles the cancellation-reason screen's button clicks, branching on the action type given at
 * construction. The submit branch takes the reason marked selected in the adapter and copies the
 * text typed in the selected row into it. It then posts directions to the cancel-subscription
 * screen through the view model's messageEvent, carrying the fragment's own arguments forward. Any
 * other type pops back one destination.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import android.view.View
import androidx.navigation.fragment.findNavController

class UnlimitedCancelReasonClickListener(
    val fragment: UnlimitedCancelSubscriptionReasonFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // 0 submits the selected reason, any other type goes back
            when(actionType) {
                0 -> {
                    // first throws NoSuchElementException when no item is selected, so this path
                    // assumes submit is only clickable after a pick.
                    val selectedReason = unlimitedCancellationReasonsAdapter.reasons.first { it.isSelected }
                        .apply {
                            // Writing into the adapter's own item keeps the typed text if the row
                            // is rebound, because onBindViewHolder restores it from
                            // additionalInfo.
                            this.additionalInfo =
                                unlimitedCancellationReasonsAdapter.selectedBinding?.cancelReasonEditText?.text.toString()
                        }
                    viewModel.messageEvent.setValue(
                        UnlimitedCancelSubscriptionReasonFragmentDirections.ActionUnlimitedCancelSubscriptionReasonFragmentToUnlimitedCancelSubscriptionFragment(
                            args.unlimitedId,
                            args.subscriptionCode,
                            selectedReason.id,
                            selectedReason.additionalInfo,
                            args.trialType,
                            args.isInTrial,
                            args.canKeepItActive
                        )
                    )
                }

                else -> findNavController().navigateUp()
            }
        }
    }
}
