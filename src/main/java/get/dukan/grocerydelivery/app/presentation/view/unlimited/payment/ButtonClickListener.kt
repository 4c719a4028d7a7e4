/*
 * A single click listener whose integer type picks the dialog action: 0 redeems the typed voucher,
 * 1 confirms payment, 2 closes the dialog, and any other value restores the saved card's payment
 * views. It reads and writes state kept on the owning fragment (binding, args, selected card,
 * pending voucher code) and passes network work to that fragment's view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import android.view.View
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack

class ButtonClickListener(
    private val owner: UnlimitedPaymentDialogFragment,
    private val type: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val code = owner.binding.voucherCodeEditText.text.trim().toString()
                // Kept on the owner so a later subscription start sends this same voucher code.
                owner.pendingVoucherCode = code
                code?.let {
                    owner.viewModel.redeemCode(owner.args.unlimitedPlanId, code)
                }
            }
            1 -> {
                val isEdit = owner.args.isEditPayment
                val isRetry = owner.args.isRetryPayment
                val isChangePlan = owner.args.isChangePlan

                // Branch order decides precedence: edit beats plan change, which beats retry. For
                // example, isEdit and isRetry both true takes the edit branch. A new subscription
                // starts only when no flag is set.
                when {
                    isEdit -> {
                        // Editing with the card already in use needs no request, so the dialog
                        // just closes.
                        if (owner.selectedCardId == owner.args.usedCreditCardToken) owner.dismiss()
                        else owner.submitSubscriptionChange()
                    }

                    isChangePlan -> owner.submitSubscriptionChange()

                    // A retry sends the chosen card id back to the previous screen on a named
                    // channel, with an empty string if no card is picked.
                    isRetry -> owner.postEventAndNavigateBack(
                        owner.selectedCardId.orEmpty(),
                        "RETRY_UNLIMITED_SUBSCRIPTION_CHANNEL",
                        true
                    )

                    else -> {
                        val unlimitedId = owner.args.unlimitedId
                        val planId = owner.args.unlimitedPlanId
                        val paymentMethodId = owner.selectedCardId
                        // With no selected card, nothing is sent.
                        paymentMethodId?.let {
                            owner.viewModel.startSubscription(
                                unlimitedId,
                                planId,
                                paymentMethodId,
                                owner.pendingVoucherCode
                            )
                        }
                    }
                }
            }

            2 -> {
                owner.dismiss()
            }

            else -> {
                owner.resetPaymentViews()
                owner.savedCard?.let { owner.updatePaymentDetails(it) }
            }
        }

    }
}
