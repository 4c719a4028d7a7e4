/*
 * Starts a payment session through PaymentRepository, and falls back to the country stored in
 * PreferenceRepository when no country is given.
 */
package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Opens a card payment session for the selected country.
 */
class InitiatePaymentSessionUseCase(
    private val paymentRepository: PaymentRepository,
    private val preferenceRepository: PreferenceRepository
) {
    fun getCountryCode() = preferenceRepository.getCountryCode()

    /**
     * The default is evaluated on each call, so callers can pass another country code or leave it
     * out to use the stored one.
     */
    suspend operator fun invoke(countryCode: String = getCountryCode()) =
        paymentRepository.initiatePaymentSession(countryCode)
}
