/*
 * Deletes the group order whose id is held in stored preferences, then clears the cart. If no
 * metadata is stored, it returns without calling anything.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase

class DeleteGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val preferenceRepository: PreferenceRepository,
    private val clearCartUseCase: ClearCartUseCase
) {
    suspend operator fun invoke() {
        val metaData = preferenceRepository.getGroupOrderMetaData() ?: return
        val groupOrderId = metaData.groupOrderId
        groupOrderRepository.deleteGroupOrder(groupOrderId)
        // The cart is cleared only after the delete call returns. If the repository throws, the
        // cart is left as it was.
        clearCartUseCase.clearCart()
    }
}
