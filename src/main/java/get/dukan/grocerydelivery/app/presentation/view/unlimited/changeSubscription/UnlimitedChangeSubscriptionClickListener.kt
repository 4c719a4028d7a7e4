/*
 * Handles clicks in the change-subscription dialog. Index 0 reads the plan picked in the adapter
 * and the loaded subscription info. Only when both exist does it post directions to the payment
 * dialog through the view model's message event. Any other index dismisses the dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import android.view.View

class UnlimitedChangeSubscriptionClickListener(
    private val fragment: UnlimitedChangeSubscriptionDialogFragment,
    private val index: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (index) {
                0 -> {

                    val viewModel = fragment.viewModel

                    val subscriptionCode = navArgs.subscriptionCode
                    val selectedPlan = unlimitedPlansAdapter.selectedPlan
                    val unlimitedInfo = viewModel.unlimitedInfo.value

                    if (unlimitedInfo != null && selectedPlan != null) {
                        viewModel.messageEvent.postValue(
                            UnlimitedChangeSubscriptionDialogFragmentDirections
                                .ActionUnlimitedChangeSubscriptionDialogFragmentToUnlimitedPaymentDialogFragment(
                                    unlimitedInfo.cariUnlimitedId ?: 0, subscriptionCode,
                                    selectedPlan.id, selectedPlan.promotionNote
                                )
                        )
                    }

                }
                else -> dismiss()
            }
        }
    }
}
