/*
 * Forwards an order id and a chat restore id to the order repository and returns whatever its
 * setOrderFreshChatRestoreId call yields.
 */
package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import javax.inject.Inject

class SetOrderFreshChatRestoreIdUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(orderId: Int, restoreId: String) =
        orderRepository.setOrderFreshChatRestoreId(orderId, restoreId)
}
