package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto

/**
 * Every result is Any?, so the interface fixes no return type. Callers must check or cast what
 * they get back.
 */
interface GroupOrderDataSource {
    /**
     * The parameters mirror GroupOrderApi but carry no Retrofit annotations, so the wire format
     * lives only in the API interface.
     */
    suspend fun createGroupOrder(request: GroupOrderCreateRequestDto): Any?
    suspend fun joinGroupOrder(groupId: Int, request: JoinGroupOrderRequestDto): Any?
    suspend fun getGroupOrder(groupId: Int): Any?
    suspend fun getActiveGroupOrder(): Any?
    suspend fun updateParticipantStatus(groupId: Int, request: GroupOrderUpdateParticipantStatusRequestDto): Any?
    suspend fun getParticipantsCart(groupId: Int): Any?
    suspend fun leaveGroupOrder(groupId: Int): Any?
    suspend fun lockGroupOrder(groupId: Int): Any?
    suspend fun unlockGroupOrder(groupId: Int): Any?
    suspend fun removeParticipant(groupOrderId: Int, participantId: Int): Any?
    suspend fun checkoutGroupOrder(groupId: Int, request: GroupOrderCheckoutRequestDto): Any?
    suspend fun hostCheckoutGroupOrder(groupId: Int, request: GroupOrderHostCheckoutRequestDto): Any?
    suspend fun participantCheckoutGroupOrder(groupId: Int, request: GroupOrderParticipantCheckoutRequestDto): Any?
    suspend fun placeGroupOrder(groupId: Int, request: PlaceGroupOrderRequestDto): Any?
    suspend fun deleteGroupOrder(groupId: Int): Any?
}
