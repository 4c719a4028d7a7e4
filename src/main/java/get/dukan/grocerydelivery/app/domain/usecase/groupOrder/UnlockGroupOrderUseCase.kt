package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class UnlockGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke() {
        // With no stored metadata there is no group order to unlock.
        val metaData = preferenceRepository.getGroupOrderMetaData() ?: return
        val groupOrderId = metaData.groupOrderId
        groupOrderRepository.unlockGroupOrder(groupOrderId)
        // Metadata is read again after the unlock call; if it is gone by then, null is saved.
        val preferenceMetaData = preferenceRepository.getGroupOrderMetaData()
        val updatedMetaData = preferenceMetaData?.unLockGroupOrder()
        preferenceRepository.saveGroupOrderMetaData(updatedMetaData)
    }
}
