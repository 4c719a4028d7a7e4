package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import javax.inject.Inject

/**
 * Carries the injected order repository and passes its one call through.
 */
class RateOrderUseCase @Inject constructor(
    val orderRepository: OrderRepository
) {
    val repository: OrderRepository get() = orderRepository
}
