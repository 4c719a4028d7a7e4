package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import javax.inject.Inject

/**
 * Carries the injected order repository and passes its one call through.
 */
class CancelOrderUseCase @Inject constructor(
    val orderRepository: OrderRepository
) {
    suspend fun execute(orderId: Int, notes: String) = orderRepository.cancelOrder(orderId, notes)
}
