/*
 * Adapts the group-order remote endpoints to the GroupOrderDataSource contract. One
 * PublicApiFunctions instance is injected, and every override wraps exactly one call on it in
 * safeApiResult, so callers get safeApiResult's result type rather than calling the endpoint
 * directly. The class holds no state beyond publicApi and enforces no order between calls, so any
 * sequencing such as lock before checkout is left to callers.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto

/**
 * Each method forwards its arguments unchanged to one PublicApiFunctions endpoint through safeApiResult,
 * passing the request as a lambda plus a label. Return types are inferred from safeApiResult and must
 * match GroupOrderDataSource's declarations.
 */
class GroupOrderDataSourceImpl(
    private val publicApi: PublicApiFunctions,
) : GroupOrderDataSource {

    /**
     * groupOrderId and body reach the endpoint unchecked, so a value such as 0 is passed through
     * as is.
     */
    override suspend fun placeGroupOrder(groupOrderId: Int, body: PlaceGroupOrderRequestDto) =
        safeApiResult(call = { publicApi.placeGroupOrder(groupOrderId, body) }, place = "placeGroupOrder API")

    /**
     * Lock and unlock (below) are separate endpoints that take only the id; lock state is not
     * tracked here.
     */
    override suspend fun lockGroupOrder(groupOrderId: Int) =
        safeApiResult(call = { publicApi.lockGroupOrder(groupOrderId) }, place = "lockGroupOrder API")

    /**
     * The place label reads groupOrderCheckout rather than the method name, so search for that
     * string when tracing this call; the host and participant checkouts below follow the same
     * pattern.
     */
    override suspend fun checkoutGroupOrder(groupOrderId: Int, body: GroupOrderCheckoutRequestDto) =
        safeApiResult(call = { publicApi.checkoutGroupOrder(groupOrderId, body) }, place = "groupOrderCheckout API")

    override suspend fun leaveGroupOrder(groupOrderId: Int) =
        safeApiResult(call = { publicApi.leaveGroupOrder(groupOrderId) }, place = "leaveGroupOrder API")

    override suspend fun createGroupOrder(body: GroupOrderCreateRequestDto) =
        safeApiResult(call = { publicApi.createGroupOrder(body) }, place = "createGroupOrder API")

    /**
     * The label names getGroupOrderCart, not getParticipantsCart.
     */
    override suspend fun getParticipantsCart(groupOrderId: Int) =
        safeApiResult(call = { publicApi.getParticipantsCart(groupOrderId) }, place = "getGroupOrderCart API")

    override suspend fun deleteGroupOrder(groupOrderId: Int) =
        safeApiResult(call = { publicApi.deleteGroupOrder(groupOrderId) }, place = "deleteGroupOrder API")

    /**
     * With no declared return type, this override's type follows publicApi.updateParticipantStatus
     * through safeApiResult, so changing that endpoint's type changes this one too.
     */
    override suspend fun updateParticipantStatus(
        groupOrderId: Int,
        body: GroupOrderUpdateParticipantStatusRequestDto,
    ) = safeApiResult(call = { publicApi.updateParticipantStatus(groupOrderId, body) }, place = "updateParticipantStatus API")

    override suspend fun hostCheckoutGroupOrder(groupOrderId: Int, body: GroupOrderHostCheckoutRequestDto) =
        safeApiResult(call = { publicApi.hostCheckoutGroupOrder(groupOrderId, body) }, place = "groupOrderHostCheckout API")

    /**
     * The label is getGroupOrderById, which differs from the method name.
     */
    override suspend fun getGroupOrder(groupOrderId: Int) =
        safeApiResult(call = { publicApi.getGroupOrder(groupOrderId) }, place = "getGroupOrderById API")

    override suspend fun unlockGroupOrder(groupOrderId: Int) =
        safeApiResult(call = { publicApi.unlockGroupOrder(groupOrderId) }, place = "unlockGroupOrder API")

    /**
     * Both ids are Int and are passed by position, so swapping groupOrderId and participantId
     * still compiles.
     */
    override suspend fun removeParticipant(groupOrderId: Int, participantId: Int) =
        safeApiResult(call = { publicApi.removeParticipant(groupOrderId, participantId) }, place = "removeParticipant API")

    override suspend fun participantCheckoutGroupOrder(
        groupOrderId: Int,
        body: GroupOrderParticipantCheckoutRequestDto,
    ) = safeApiResult(call = { publicApi.participantCheckoutGroupOrder(groupOrderId, body) }, place = "groupOrderParticipantCheckout API")

    /**
     * Takes no id; the endpoint decides which group order counts as active.
     */
    override suspend fun getActiveGroupOrder() = safeApiResult(call = { publicApi.getActiveGroupOrder() }, place = "getActiveGroupOrder API")

    /**
     * Joining needs both the target id and a JoinGroupOrderRequestDto body.
     */
    override suspend fun joinGroupOrder(groupOrderId: Int, body: JoinGroupOrderRequestDto) =
        safeApiResult(call = { publicApi.joinGroupOrder(groupOrderId, body) }, place = "joinGroupOrder API")
}
