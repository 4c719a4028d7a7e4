/*
 * Creates a group order on the server for the cart's store, using the currently selected delivery
 * address and the comment. It then hands the created order and the cart store to
 * PersistGroupOrderUseCase with a true flag, and returns the server's response unchanged.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCreateRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class CreateGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val addressRepository: AddressRepository,
    private val persistGroupOrderUseCase: PersistGroupOrderUseCase
) {
    suspend operator fun invoke(
        participantsLimit: Int,
        comment: String,
        cartStore: CartStore
    ): GroupOrderResponse {
        // If no address is selected, the id is null. That null goes into the request as is, and
        // creation still goes ahead.
        val addressId = addressRepository.getSelectedAddress()?.id
        val createRequest = GroupOrderCreateRequest(cartStore.storeId, addressId, comment)
        val groupOrder = groupOrderRepository.createGroupOrder(createRequest)
        // Persistence runs only after the create call returns, so an exception from the repository
        // means nothing is persisted.
        persistGroupOrderUseCase(
            true,
            cartStore,
            groupOrder
        )
        return groupOrder
    }
}
