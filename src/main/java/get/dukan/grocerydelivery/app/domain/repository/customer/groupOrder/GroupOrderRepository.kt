/*
 * Declares the suspend operations on a group order, from creating or joining it through its cart
 * and checkout to placing it. Every call except createGroupOrder and getActiveGroupOrder needs the
 * group order's Int id, which those two supply through the returned GroupOrderResponse. Every
 * function suspends, so callers must invoke them from a coroutine.
 */
package get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder

import get.dukan.grocerydelivery.app.domain.model.customer.order.PlaceOrderResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantCheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantsCartResponse
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse

import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderCreateRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderHostCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderParticipantCheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.GroupOrderUpdateParticipantStatusRequest
import get.dukan.grocerydelivery.app.domain.model.groupOrder.request.PlaceGroupOrderRequest

interface GroupOrderRepository {
    /**
     * Returns the PlaceOrderResponse type from the customer order package, not a group-specific
     * type.
     */
    suspend fun placeGroupOrder(groupOrderId: Int, request: PlaceGroupOrderRequest): PlaceOrderResponse
    /**
     * Takes a participant id to remove someone else, while leaveGroupOrder below needs only the
     * group order id.
     */
    suspend fun removeParticipant(groupOrderId: Int, participantId: Int)
    /**
     * The result is nullable, so callers must handle the case where there is no active group
     * order.
     */
    suspend fun getActiveGroupOrder(): GroupOrderResponse?
    suspend fun getGroupOrderById(groupOrderId: Int): GroupOrderResponse
    suspend fun createGroupOrder(request: GroupOrderCreateRequest): GroupOrderResponse
    suspend fun updateParticipantStatus(groupOrderId: Int, request: GroupOrderUpdateParticipantStatusRequest)
    suspend fun leaveGroupOrder(groupOrderId: Int)
    /**
     * Returns nothing, so to see the new state a caller must read the order again.
     */
    suspend fun lockGroupOrder(groupOrderId: Int)
    /**
     * The nickname travels with the join request, and the joined order's details come back.
     */
    suspend fun joinGroupOrder(groupOrderId: Int, nickname: String): GroupOrderResponse
    suspend fun deleteGroupOrder(groupOrderId: Int)
    /**
     * Returns the participants and the cart together in one value.
     */
    suspend fun getGroupOrderCart(groupOrderId: Int): GroupOrderParticipantsCartResponse
    /**
     * The generic checkout and the host checkout both return CheckoutResponse, while the
     * participant checkout has its own response type.
     */
    suspend fun groupOrderCheckout(groupOrderId: Int, request: GroupOrderCheckoutRequest): CheckoutResponse
    suspend fun unlockGroupOrder(groupOrderId: Int)
    suspend fun groupOrderHostCheckout(groupOrderId: Int, request: GroupOrderHostCheckoutRequest): CheckoutResponse
    suspend fun groupOrderParticipantCheckout(groupOrderId: Int, request: GroupOrderParticipantCheckoutRequest): GroupOrderParticipantCheckoutResponse
}
