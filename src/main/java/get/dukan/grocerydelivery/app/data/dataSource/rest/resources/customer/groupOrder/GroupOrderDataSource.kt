package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.PlaceOrderResponseDto

import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto

interface GroupOrderDataSource {
    /**
     * The parameters mirror GroupOrderApi but carry no Retrofit annotations, so the wire format
     * lives only in the API interface.
     */
    suspend fun createGroupOrder(request: GroupOrderCreateRequestDto): Result<GroupOrderResponseDto?>
    suspend fun joinGroupOrder(groupId: Int, request: JoinGroupOrderRequestDto): Result<GroupOrderResponseDto?>
    suspend fun getGroupOrder(groupId: Int): Any?
    suspend fun getActiveGroupOrder(): Result<GroupOrderResponseDto??>
    suspend fun updateParticipantStatus(groupId: Int, request: GroupOrderUpdateParticipantStatusRequestDto): Result<Void?>
    suspend fun getParticipantsCart(groupId: Int): Any?
    suspend fun leaveGroupOrder(groupId: Int): Result<Void?>
    suspend fun lockGroupOrder(groupId: Int): Result<Void?>
    suspend fun unlockGroupOrder(groupId: Int): Result<Void?>
    suspend fun removeParticipant(groupOrderId: Int, participantId: Int): Result<Void?>
    suspend fun checkoutGroupOrder(groupId: Int, request: GroupOrderCheckoutRequestDto): Any?
    suspend fun hostCheckoutGroupOrder(groupId: Int, request: GroupOrderHostCheckoutRequestDto): Any?
    suspend fun participantCheckoutGroupOrder(groupId: Int, request: GroupOrderParticipantCheckoutRequestDto): Any?
    suspend fun placeGroupOrder(groupId: Int, request: PlaceGroupOrderRequestDto): Result<PlaceOrderResponseDto?>
    suspend fun deleteGroupOrder(groupId: Int): Result<Void?>
}
