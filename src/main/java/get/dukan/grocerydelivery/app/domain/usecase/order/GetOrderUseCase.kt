package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import javax.inject.Inject

/**
 * Carries the injected order repository and passes its one call through.
 */
class GetOrderUseCase @Inject constructor(
    val orderRepository: OrderRepository
) {
    suspend fun execute(orderId: Int) = orderRepository.getOrder(orderId)
}
