/*
 * Removes a saved card by its token, limiting the deletion to the country code that
 * PreferenceRepository reports.
 */
package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Deletes a saved card of the selected country.
 */
class DeletePaymentCardUseCase(
    private val paymentRepository: PaymentRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * The country code is read again on each call, so the latest stored country is used.
     */
    suspend operator fun invoke(cardToken: String) =
        paymentRepository.deleteCard(cardToken, preferenceRepository.getCountryCode())
}
