package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.callApi
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto

/**
 * Each method forwards its arguments unchanged to one PublicApiFunctions endpoint through callApi,
 * passing the request as a lambda plus a label. Return types are inferred from callApi and must
 * match GroupOrderDataSource's declarations.
 */
class GroupOrderDataSourceImpl(
    private val publicApi: PublicApiFunctions,
) : GroupOrderDataSource {

    override suspend fun placeGroupOrder(groupOrderId: Int, body: PlaceGroupOrderRequestDto) =
        callApi(call = { publicApi.placeGroupOrder(groupOrderId, body) }, apiName = "placeGroupOrder API")

    override suspend fun lockGroupOrder(groupOrderId: Int) =
        callApi(call = { publicApi.lockGroupOrder(groupOrderId) }, apiName = "lockGroupOrder API")

    override suspend fun groupOrderCheckout(groupOrderId: Int, body: GroupOrderCheckoutRequestDto) =
        callApi(call = { publicApi.groupOrderCheckout(groupOrderId, body) }, apiName = "groupOrderCheckout API")

    override suspend fun leaveGroupOrder(groupOrderId: Int) =
        callApi(call = { publicApi.leaveGroupOrder(groupOrderId) }, apiName = "leaveGroupOrder API")

    override suspend fun createGroupOrder(body: GroupOrderCreateRequestDto) =
        callApi(call = { publicApi.createGroupOrder(body) }, apiName = "createGroupOrder API")

    /**
     * This reads the participants' cart endpoint, but the label keeps this method's own name, not
     * the endpoint's.
     */
    override suspend fun getGroupOrderCart(groupOrderId: Int) =
        callApi(call = { publicApi.getParticipantsCart(groupOrderId) }, apiName = "getGroupOrderCart API")

    override suspend fun deleteGroupOrder(groupOrderId: Int) =
        callApi(call = { publicApi.deleteGroupOrder(groupOrderId) }, apiName = "deleteGroupOrder API")

    override suspend fun updateParticipantStatus(
        groupOrderId: Int,
        body: GroupOrderUpdateParticipantStatusRequestDto,
    ) = callApi(call = { publicApi.updateParticipantStatus(groupOrderId, body) }, apiName = "updateParticipantStatus API")

    /**
     * Host checkout uses its own endpoint and body type, separate from participant checkout and
     * the general groupOrderCheckout.
     */
    override suspend fun groupOrderHostCheckout(groupOrderId: Int, body: GroupOrderHostCheckoutRequestDto) =
        callApi(call = { publicApi.hostCheckoutGroupOrder(groupOrderId, body) }, apiName = "groupOrderHostCheckout API")

    override suspend fun getGroupOrderById(groupOrderId: Int) =
        callApi(call = { publicApi.getGroupOrder(groupOrderId) }, apiName = "getGroupOrderById API")

    override suspend fun unlockGroupOrder(groupOrderId: Int) =
        callApi(call = { publicApi.unlockGroupOrder(groupOrderId) }, apiName = "unlockGroupOrder API")

    /**
     * This needs both ids, while leaveGroupOrder takes only the group id.
     */
    override suspend fun removeParticipant(groupOrderId: Int, participantId: Int) =
        callApi(call = { publicApi.removeParticipant(groupOrderId, participantId) }, apiName = "removeParticipant API")

    /**
     * This is the participant counterpart of hostCheckoutGroupOrder, with a different request body
     * type.
     */
    override suspend fun groupOrderParticipantCheckout(
        groupOrderId: Int,
        body: GroupOrderParticipantCheckoutRequestDto,
    ) = callApi(call = { publicApi.participantCheckoutGroupOrder(groupOrderId, body) }, apiName = "groupOrderParticipantCheckout API")

    /**
     * This takes no id, so the request carries nothing to pick which active group order is
     * returned.
     */
    override suspend fun getActiveGroupOrder() = callApi(call = { publicApi.getActiveGroupOrder() }, apiName = "getActiveGroupOrder API")

    override suspend fun joinGroupOrder(groupOrderId: Int, body: JoinGroupOrderRequestDto) =
        callApi(call = { publicApi.joinGroupOrder(groupOrderId, body) }, apiName = "joinGroupOrder API")
}
