/*
 * Wraps one of three checkout steps as a no-argument callback, chosen by kind. Kind 0 reselects
 * the saved card in the card list. Kind 1 places the order. Any other value starts adding a new
 * card.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.presentation.util.startAddNewCreditCard

class CheckoutAction(
    private val fragment: CheckoutFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.binding.creditCardSwimLaneView
                    .selectDefault((fragment.viewModel.selectedCard.value as CustomerSavedCard?)?.cardToken)
            }

            1 -> fragment.placeOrder(false)

            else -> {
                (fragment.viewModel.paymentSession.value as InitiatePaymentResponse?)?.apply {
                    // Runs only when a payment session is loaded. With a null session the click
                    // does nothing.
                    startAddNewCreditCard(
                        fragment.requireActivity(), sessionId, countryCode, sessionScriptUrl, fragment.activityLauncher
                    )
                }
            }
        }

    }
}
