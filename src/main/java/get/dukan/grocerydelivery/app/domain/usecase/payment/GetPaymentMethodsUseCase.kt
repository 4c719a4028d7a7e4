/*
 * Holds a PaymentRepository passed to the constructor as its only member.
 */
package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository

class GetPaymentMethodsUseCase(
    private val repository: PaymentRepository
) {
}
