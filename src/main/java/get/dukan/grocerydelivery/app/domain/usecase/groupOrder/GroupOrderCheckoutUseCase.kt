/*
 * Builds a checkout request from the payment method id, the address id and an optional saved card,
 * then submits it to the repository under the given group order id. The repository's result is not
 * returned.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CreditCardSelected
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class GroupOrderCheckoutUseCase(
    private val groupOrderRepository: GroupOrderRepository
) {
    suspend operator fun invoke(
        groupOrderId: Int,
        paymentMethodId: Int?,
        addressId: Int?,
        pickupAtCarparking:Boolean?,
        items:List<Any>?,
        customerSavedCard: CustomerSavedCard?
    ) {
        // Stays null when no saved card is passed, so the request then carries no card details.
        var creditCard:CreditCardSelected? = null

        // add the saved card details
        customerSavedCard?.let {
            // Copies the card's token, last four digits, brand value, bin and 3DS flag, in the
            // order the CreditCardSelected constructor takes them.
            creditCard = CreditCardSelected(
                it.cardToken,
                it.lastFourDigits,
                it.brand.value,
                it.bin,
                it.is3dsVerified,
            )
        }

        val checkoutRequest = GroupOrderCheckoutRequest(
            paymentMethodId,
            addressId = addressId,
            creditCardSelected = creditCard
        )

        groupOrderRepository.groupOrderCheckout(groupOrderId, checkoutRequest)
    }
}
