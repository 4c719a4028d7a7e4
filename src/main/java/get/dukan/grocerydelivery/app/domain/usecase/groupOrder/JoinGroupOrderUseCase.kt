/*
 * Joins an existing group order as a guest. It reads the current user, sends a nickname built from
 * the user's first and last names to the repository, and passes the server response to
 * PersistGroupOrderUseCase with isHost false. It returns the same response to the caller.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository

class JoinGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val userRepository: UserRepository,
    private val persistGroupOrderUseCase: PersistGroupOrderUseCase,
) {
    suspend operator fun invoke(cartStore: CartStore, groupOrderId: Int): GroupOrderResponse {
        val user = userRepository.getUser()
        val response = groupOrderRepository.joinGroupOrder(
            groupOrderId = groupOrderId,
            nickname = "${user?.firstName} ${user?.lastName}"
        )

        // Runs only after joinGroupOrder returns, so a failed join leaves the cart and metadata
        // unchanged.
        persistGroupOrderUseCase(isHost = false ,cartStore = cartStore, response = response)
        return response
    }
}
