/*
 * Mirrors GroupOrderApi one to one, with the same fifteen operations and request DTOs in a
 * different order. Each call returns the core Result instead of a Retrofit Response, so callers
 * deal with one success-or-failure value. The id parameter is named groupOrderId here, where the
 * API uses groupId. Every payload type is nullable, so a success may hold null even where
 * GroupOrderApi declares a non-null body.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderParticipantCheckoutResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderParticipantsCartResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutResponseDto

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
    suspend fun placeGroupOrder(groupOrderId: Int, body: PlaceGroupOrderRequestDto): Result<PlaceOrderResponseDto?>
    /**
     * Result<Void?> carries no usable value, so only success or failure matters to the caller. The
     * same holds for leave, delete, status update, unlock and remove.
     */
    suspend fun lockGroupOrder(groupOrderId: Int): Result<Void?>
    suspend fun checkoutGroupOrder(groupOrderId: Int, body: GroupOrderCheckoutRequestDto): Result<CheckoutResponseDto?>
    suspend fun leaveGroupOrder(groupOrderId: Int): Result<Void?>
    suspend fun createGroupOrder(body: GroupOrderCreateRequestDto): Result<GroupOrderResponseDto?>
    suspend fun getParticipantsCart(groupOrderId: Int): Result<GroupOrderParticipantsCartResponseDto?>
    suspend fun deleteGroupOrder(groupOrderId: Int): Result<Void?>
    suspend fun updateParticipantStatus(groupOrderId: Int, body: GroupOrderUpdateParticipantStatusRequestDto): Result<Void?>
    suspend fun hostCheckoutGroupOrder(groupOrderId: Int, body: GroupOrderHostCheckoutRequestDto): Result<CheckoutResponseDto?>
    suspend fun getGroupOrder(groupOrderId: Int): Result<GroupOrderResponseDto?>
    suspend fun unlockGroupOrder(groupOrderId: Int): Result<Void?>
    /**
     * Needs both ids, matching the two path segments of GroupOrderApi.removeParticipant.
     */
    suspend fun removeParticipant(groupOrderId: Int, participantId: Int): Result<Void?>
    /**
     * Returns the participant-specific checkout DTO, while checkoutGroupOrder and
     * hostCheckoutGroupOrder both return CheckoutResponseDto.
     */
    suspend fun participantCheckoutGroupOrder(groupOrderId: Int, body: GroupOrderParticipantCheckoutRequestDto): Result<GroupOrderParticipantCheckoutResponseDto?>
    /**
     * Alone among these members it takes no id, matching the id-free active endpoint. A success
     * may still hold null when there is no group.
     */
    suspend fun getActiveGroupOrder(): Result<GroupOrderResponseDto?>
    suspend fun joinGroupOrder(groupOrderId: Int, body: JoinGroupOrderRequestDto): Result<GroupOrderResponseDto?>
}
