/*
 * Dispatches a one-argument result to one of several UI reactions on an
 * UnlimitedPaymentDialogFragment, chosen by the integer fixed at construction rather than by the
 * argument's type. Each branch casts its argument to the type it expects, so pairing an id with
 * the wrong payload throws a ClassCastException. The branches read and write state held on the
 * fragment, such as selectedCardId, savedCard, pendingVoucherCode, its view binding, nav args and
 * view model. The saved-cards branch wires new instances of this class, PaymentDialogClickListener
 * and UnlimitedPaymentTextWatcher into the views, so a later card pick flows back through id 1.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hideKeyboard
import com.mindorks.nybus.NYBus
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedRedeemCodeResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSavedCardsResponse
import get.dukan.grocerydelivery.app.presentation.util.toBoldSpannable
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk
import timber.log.Timber

/**
 * Handles results delivered to [UnlimitedPaymentDialogFragment]; [callbackId] selects which handler runs.
 */
class PaymentDialogCallback(
        val fragment: UnlimitedPaymentDialogFragment,
        val callbackId: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (callbackId) {
            0 -> {
                // The bare cast throws on a mismatched payload and smart-casts p1 for the rest of
                // the branch; title and description become null when the subscription or its
                // messages are absent.
                p1 as UnlimitedInfo
                NYBus.get().post("", "REFRESH_HOME_CHANNEL")
                // Navigation is requested by assigning the directions to the view model's event
                // value, not by calling the nav controller here.
                fragment.viewModel.event.value =
                        UnlimitedPaymentDialogFragmentDirections.actionUnlimitedPaymentDialogFragmentToUnlimitedStatusFragment(
                                fragment.args.entryPointScreenId,
                                p1.subscription?.unlimitedMessages?.title,
                                p1.subscription?.unlimitedMessages?.description
                        )
            }
            1 -> {
                val card = p1 as CustomerSavedCard
                // The selected card's token and object are stored on the fragment before the
                // primary button is enabled and the payment views are refreshed.
                fragment.hideKeyboard()
                fragment.selectedCardId = card.cardToken
                fragment.savedCard = card

                fragment.binding.primaryButton.isEnabled = true
                fragment.updatePaymentDetails(card)
                fragment.resetPaymentViews()
            }
            2 -> {
                val directions = p1 as NavDirections
                // NavController.navigate throws IllegalArgumentException when the action is not
                // reachable from the current destination; the exception is logged with Timber
                // instead of crashing.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            3 -> {
                val error = p1 as Throwable
                // A retry option is offered only when ErrorBehaviorHelper does not classify the
                // error as a network error; the retry callback keeps both the error and the
                // fragment.
                DialogBuilder.showDialog(
                        context = fragment.requireContext(),
                        isRetryable = ErrorBehaviorHelper.isNetworkError(error).not(),
                        message = error.message,
                        retryCallback = DispatchingThunk(16, error, fragment)
                ).show()
            }
            4 -> {
                p1 as UnlimitedSavedCardsResponse
                val sessionId = p1.sessionId
                val countryCode = p1.countryCode
                val scriptUrl = p1.sessionScriptUrl
                // Worked case: with isRetry true and hasSubscription and isEdit false, the title
                // becomes the edit text here, and below the button gets the retry-payment text
                // because the first button check fails and the isRetry check passes.
                if (fragment.args.hasSubscription || fragment.args.isRetry || fragment.args.isEdit) {
                    fragment.binding.paymentTitle.text =
                            fragment.getString(R.string.edit_your_payment_details)
                    fragment.binding.benefitGroup.isVisible = false
                } else {

                    fragment.binding.paymentTitle.text =
                            fragment.getString(R.string.enter_your_payment_details)

                    if (fragment.viewModel.unlimitedInfo.value?.hadOrHaveASubscription() == true) {
                        fragment.binding.benefitGroup.isVisible = false
                    } else {
                        fragment.binding.benefitGroup.isVisible = false
                    }
                }
                // When none of hasSubscription, isEdit or isRetry is set, the button text is left
                // as it was.
                if (fragment.args.hasSubscription || fragment.args.isEdit) {
                    fragment.binding.primaryButton.text =
                            fragment.getString(R.string.save_changes)
                } else {
                    if (fragment.args.isRetry) {
                        fragment.binding.primaryButton.text =
                                fragment.getString(R.string.retry_payment)
                    }
                }
                // Tapping a card routes back into a new instance with id 1; the args token marks
                // the card selected at start, and the add-card handler is built from the fragment
                // plus the session id, country code and script URL taken from the response.
                fragment.binding.cardSwimLane.setCards(
                        context = fragment.requireContext(),
                        cards = p1.cards,
                        selectedCardToken = fragment.args.selectedCardToken,
                        callback = PaymentDialogCallback(
                                fragment = fragment,
                                callbackId = 1
                        ),
                        onAddNewCardClick = androidx.work.impl.utils.c(1, fragment, sessionId, countryCode, scriptUrl)
                )

                // The bin info row is shown only when the args value has non-blank text, though
                // its text is set either way.
                fragment.binding.binInfo.isVisible = !fragment.args.binInfo.isNullOrBlank()
                fragment.binding.binInfo.setBinInfoText(fragment.args.binInfo)
                fragment.binding.applyVoucherButton.setOnClickListener(PaymentDialogClickListener(fragment, 0))

                // Running this branch again adds another watcher alongside any already attached to
                // the voucher input.
                fragment.binding.voucherInput.addTextChangedListener(
                        UnlimitedPaymentTextWatcher(
                                fragment = fragment
                        )
                )
            }

            5 -> {
                p1 as UnlimitedInfo
                val entryPoint = fragment.args.entryPointScreenId
                // The refreshed info is posted before popping back to the entry-point destination;
                // false keeps that destination on the stack.
                NYBus.get().post(p1, "RE_RENDER_MANAGE_UNLIMITED_SUBSCRIPTION_CHANNEL")
                fragment.findNavController()
                        .popBackStack(entryPoint, false)
            }
            6 -> {
                p1 as UnlimitedRedeemCodeResponse
                // An applied voucher locks the input and swaps the apply button for the remove
                // button.
                fragment.binding.applyVoucherButton.isVisible = false
                fragment.binding.voucherInput.isEnabled = false
                fragment.binding.removeVoucherButton.isVisible = true
                fragment.binding.voucherError.isGone = true
                // With a discounted charge present, fullCharge shows the discounted value and
                // discountedAmount shows subscriptionCharge; without one, fullCharge shows
                // subscriptionCharge and discountedAmount is hidden.
                if (!p1.discountedSubscriptionCharge.isNullOrEmpty()) {
                    fragment.binding.fullCharge.isVisible = true
                    fragment.binding.fullCharge.text = p1.discountedSubscriptionCharge

                    fragment.binding.discountedAmount.isVisible = true
                    fragment.binding.discountedAmount.text = p1.subscriptionCharge
                } else {
                    fragment.binding.fullCharge.isVisible = true
                    fragment.binding.fullCharge.text = p1.subscriptionCharge
                    fragment.binding.discountedAmount.isVisible = false
                }
                // Descriptions follow the same swap; a null subscriptionChargeDescription leaves
                // the shown text null.
                if (!p1.discountedSubscriptionChargeDescription.isNullOrEmpty()) {
                    fragment.binding.fullAmountDescription.isVisible = true
                    fragment.binding.fullAmountDescription.text =
                            p1.discountedSubscriptionChargeDescription.toBoldSpannable()
                    fragment.binding.priceDescription.isVisible = true
                    fragment.binding.priceDescription.text =
                            p1.subscriptionChargeDescription?.toBoldSpannable()
                } else {
                    fragment.binding.fullAmountDescription.isVisible = true
                    fragment.binding.fullAmountDescription.text =
                            p1.subscriptionChargeDescription?.toBoldSpannable()
                    fragment.binding.priceDescription.isVisible = false
                }
                // An empty button text keeps the current primary button label.
                if (p1.subscriptionChargeButtonText.length > 0) {
                    fragment.binding.primaryButton.text = p1.subscriptionChargeButtonText
                }
            }
            else -> {
                // Any id outside 0 to 6 takes the payload as an error message: the pending voucher
                // code is cleared, the message is shown, the input and primary button are disabled
                // and only the remove button stays available.
                p1 as String
                fragment.pendingVoucherCode = null
                fragment.binding.voucherError.isVisible = true
                fragment.binding.voucherError.text = p1
                fragment.binding.applyVoucherButton.isVisible = false
                fragment.binding.removeVoucherButton.isVisible = true
                fragment.binding.voucherInput.isEnabled = false
                fragment.binding.primaryButton.isEnabled = false
            }
        }
    }
}
