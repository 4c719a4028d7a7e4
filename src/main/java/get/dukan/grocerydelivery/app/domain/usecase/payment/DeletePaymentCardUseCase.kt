package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Holds the payment and preference repositories and declares no operations yet.
 */
class DeletePaymentCardUseCase(
    private val paymentRepository: PaymentRepository,
    private val preferenceRepository: PreferenceRepository
) {
}
