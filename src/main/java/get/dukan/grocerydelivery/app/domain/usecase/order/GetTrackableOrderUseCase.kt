/*
 * Holds the injected order repository as a public property, adding no behaviour.
 */
package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import javax.inject.Inject

class GetTrackableOrderUseCase @Inject constructor(
    val orderRepository: OrderRepository
)
