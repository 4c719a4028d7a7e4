/*
 * Leaves the active group order. It finds the order id in the stored metadata, asks the repository
 * to leave that order, and then empties the local cart.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase

class LeaveGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val preferenceRepository: PreferenceRepository,
    private val clearCartUseCase: ClearCartUseCase,
) {
    suspend operator fun invoke() {
        // With no saved metadata there is no order to leave, so it returns before any repository
        // call.
        val metaData = preferenceRepository.getGroupOrderMetaData() ?: return

        val groupOrderId = metaData.groupOrderId

        groupOrderRepository.leaveGroupOrder(groupOrderId = groupOrderId)

        // Reached only if leaveGroupOrder returns normally; if that call throws, the cart stays as
        // it was.
        clearCartUseCase.clearCart()
    }
}
