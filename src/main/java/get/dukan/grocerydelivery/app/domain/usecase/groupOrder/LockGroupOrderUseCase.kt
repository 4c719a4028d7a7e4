/*
 * Locks the current group order on the server, then saves a locked copy of the locally stored
 * metadata.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class LockGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke() {
        val metaData = preferenceRepository.getGroupOrderMetaData() ?: return
        groupOrderRepository.lockGroupOrder(metaData.groupOrderId)
        // Metadata is read again after the network call. If it is gone by then, null is passed to
        // saveGroupOrderMetaData.
        val currentMetaData = preferenceRepository.getGroupOrderMetaData()
        preferenceRepository.saveGroupOrderMetaData(
            currentMetaData?.lockGroupOrder()
        )
    }
}
