/*
 * Loads an order by delegating straight to the order repository, so its result and any exception
 * reach the caller unchanged.
 */
package get.dukan.grocerydelivery.app.domain.interactor.customer.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository

class OrderInteractorImpl(
    private val orderRepository: OrderRepository
) : OrderInteractor {

    override suspend fun getOrder(orderId: Int) = orderRepository.getOrder(orderId)

}
