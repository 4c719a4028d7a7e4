/*
 * Fetches an order's payment status by the order's code and empties the cart when that status
 * reports a successful payment.
 */
package get.dukan.grocerydelivery.app.domain.usecase.payment

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase

class GetOrderPaymentStatusUseCase(
    private val paymentRepository: PaymentRepository,
    private val clearCartUseCase: ClearCartUseCase
) {
    suspend operator fun invoke(order: Order): PaymentStatusModel {
        // `also` runs the check and then returns the same status, so the caller gets it whether or
        // not the cart was cleared.
        return paymentRepository.getOrderPaymentStatus(order.info.code).also { isSuccessfulPayment ->
            if (isSuccessfulPayment.isSuccessfulPayment()) clearCartUseCase.clearCart()
        }
    }
}
