/*
 * Loads the participants' cart for the given group order id. If group order metadata is stored, it
 * updates that metadata's lock state to match the cart's enum status. It returns the cart response
 * as received.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.GroupOrderStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantsCartResponse
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class GetGroupOrderCartUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val getGroupOrderMetaDataUseCase: GetGroupOrderMetaDataUseCase
) {
    suspend operator fun invoke(groupOrderId: Int): GroupOrderParticipantsCartResponse {
        val cartGroupOrder = groupOrderRepository.getGroupOrderCart(groupOrderId)
        // Reads and writes go straight to the preference repository exposed by the metadata use
        // case.
        val metaData = getGroupOrderMetaDataUseCase.preferenceRepository.getGroupOrderMetaData()


        // Without stored metadata the status is ignored, and only the cart is returned.
        metaData?.let { config ->
            when (cartGroupOrder.cartGroupOrder.status) {
                GroupOrderStatus.ACTIVE -> {
                    getGroupOrderMetaDataUseCase.preferenceRepository.saveGroupOrderMetaData(config.unLockGroupOrder())
                }

                GroupOrderStatus.LOCKED -> {
                    getGroupOrderMetaDataUseCase.preferenceRepository.saveGroupOrderMetaData(config.lockGroupOrder())
                }

                // EXPIRED has an empty branch, so the stored metadata keeps whatever lock state it
                // already had.
                GroupOrderStatus.EXPIRED -> {

                }
            }

        }

        return cartGroupOrder
    }
}
