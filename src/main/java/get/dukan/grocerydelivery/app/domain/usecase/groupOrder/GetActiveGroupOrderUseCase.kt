/*
 * Fetches the active group order from the repository. It then brings the lock state of the stored
 * group order metadata into line with that order's status, and returns the fetched order
 * unchanged.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.GroupOrderStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class GetActiveGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val saveGroupOrderMetaDataUseCase: SaveGroupOrderMetaDataUseCase,
    private val getGroupOrderMetaDataUseCase: GetGroupOrderMetaDataUseCase
) {
    suspend operator fun invoke(): GroupOrderResponse? {
        val groupOrder = groupOrderRepository.getActiveGroupOrder()

        // Metadata is read through the other use case's public preferenceRepository. If nothing is
        // stored, no syncing happens.
        val metaData = getGroupOrderMetaDataUseCase.preferenceRepository.getGroupOrderMetaData()
        // A null order, or any status besides ACTIVE or LOCKED, matches no branch, so the stored
        // metadata keeps its current lock state.
        metaData?.let { config ->
            when (groupOrder?.status) {
                // Matches on the enum's status value, not on the enum constant itself.
                GroupOrderStatus.ACTIVE.status -> {
                    saveGroupOrderMetaDataUseCase(config.unLockGroupOrder())
                }
                GroupOrderStatus.LOCKED.status -> {
                    saveGroupOrderMetaDataUseCase(config.lockGroupOrder())
                }
            }
        }


        return groupOrder
    }
}
