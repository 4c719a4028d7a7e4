package get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCreateRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderHostCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderParticipantCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderUpdateParticipantStatusRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.PlaceGroupOrderRequest

/**
 * Every call is suspend, so it must run inside a coroutine. Results are typed Any, so callers
 * check the runtime type before use, because the compiler cannot tell one operation's result shape
 * from another's.
 */
interface GroupOrderRepository {

    suspend fun getCurrentGroupOrder(): Any

    suspend fun createGroupOrder(request: GroupOrderCreateRequest): Any

    /**
     * Joining takes the code together with the order id, and both go to every join.
     */
    suspend fun joinGroupOrder(groupOrderId: Int, code: String): Any

    suspend fun leaveGroupOrder(groupOrderId: Int): Any

    suspend fun deleteGroupOrder(groupOrderId: Int): Any

    suspend fun updateParticipantStatus(groupOrderId: Int, request: GroupOrderUpdateParticipantStatusRequest): Any

    suspend fun removeParticipant(groupOrderId: Int, participantId: Int): Any

    suspend fun getGroupOrderParticipants(groupOrderId: Int): Any

    suspend fun getGroupOrderCart(groupOrderId: Int): Any

    suspend fun placeGroupOrder(groupOrderId: Int, request: PlaceGroupOrderRequest): Any

    suspend fun checkoutGroupOrder(groupOrderId: Int, request: GroupOrderCheckoutRequest): Any

    suspend fun getGroupOrderStatus(groupOrderId: Int): Any

    suspend fun getGroupOrderDetails(groupOrderId: Int): Any

    suspend fun participantCheckoutGroupOrder(groupOrderId: Int, request: GroupOrderParticipantCheckoutRequest): Any

    suspend fun hostCheckoutGroupOrder(groupOrderId: Int, request: GroupOrderHostCheckoutRequest): Any
}
