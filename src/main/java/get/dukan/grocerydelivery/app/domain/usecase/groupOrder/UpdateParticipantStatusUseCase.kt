/*
 * Sends the user's ready or not-ready status for the stored group order to the server, then saves
 * matching metadata locally. With no stored metadata it returns before any request. The local save
 * runs only after the server call returns normally.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.ParticipantStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderUpdateParticipantStatusRequest
import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class UpdateParticipantStatusUseCase(
    private val groupOrderRepository: GroupOrderRepository,
    private val saveMetaDataUseCase: SaveGroupOrderMetaDataUseCase,
    private val getGroupOrderMetaDataUseCase: GetGroupOrderMetaDataUseCase,
) {
    suspend operator fun invoke(status: ParticipantStatus) {
        val metaData = getGroupOrderMetaDataUseCase.preferenceRepository.getGroupOrderMetaData() ?: return
        val groupOrderId = metaData.groupOrderId
        val updateParticipantStatusRequest = GroupOrderUpdateParticipantStatusRequest(status = status.status)
        groupOrderRepository.updateParticipantStatus(groupOrderId, updateParticipantStatusRequest)
        // This `when` covers both status values without an else branch. A new status value would
        // therefore need its own branch here.
        val updatedParticipantMetaData = when (status) {
            ParticipantStatus.READY -> metaData.readyParticipant()
            ParticipantStatus.NOT_READY -> metaData.unReadyParticipant()
        }
        saveMetaDataUseCase(updatedParticipantMetaData)
    }
}
