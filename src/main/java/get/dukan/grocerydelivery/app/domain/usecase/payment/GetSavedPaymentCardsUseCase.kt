package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Saved cards are kept per country: the selected country's cards are returned.
 */
class GetSavedPaymentCardsUseCase(
    private val paymentRepository: PaymentRepository,
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke() =
        paymentRepository.getSavedPaymentCards(preferenceRepository.getCountryCode())
}
