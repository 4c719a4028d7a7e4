/*
 * Declares the Retrofit endpoints for a customer's group order. Every path is under
 * v3/customer/orders/group, and the group's Int id fills the {id} segment. Each method is a
 * suspend function that returns a raw Response, so the caller reads the status code and error body
 * itself. Calls that send or return no payload use Response<Void>, whose body is null on success.
 * The calls cover create and join, reads, participant status, lock and unlock, three checkout
 * variants, placing the order, and the exits: leave, remove participant and delete.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder

import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderCreateRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderHostCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderParticipantCheckoutRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.GroupOrderUpdateParticipantStatusRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.JoinGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request.PlaceGroupOrderRequestDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderParticipantCheckoutResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderParticipantsCartResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.GroupOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.PlaceOrderResponseDto
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface GroupOrderApi {
    @POST("v3/customer/orders/group")
    suspend fun createGroupOrder(
        @Body groupOrderCreateRequestDto: GroupOrderCreateRequestDto,
    ): Response<GroupOrderResponseDto>

    /**
     * The path id selects the group and the DTO is sent as the body. The reply has the same
     * GroupOrderResponseDto shape that createGroupOrder returns.
     */
    @POST("v3/customer/orders/group/{id}/event/join")
    suspend fun joinGroupOrder(
        @Path("id") groupId: Int,
        @Body joinGroupOrderRequestDto: JoinGroupOrderRequestDto,
    ): Response<GroupOrderResponseDto>

    @GET("v3/customer/orders/group/{id}")
    suspend fun getGroupOrder(
        @Path("id") groupId: Int,
    ): Response<GroupOrderResponseDto>

    /**
     * The body type is nullable, so a successful response may carry no group. Callers must handle
     * a null body as well as error codes.
     */
    @GET("v3/customer/orders/group/active")
    suspend fun getActiveGroupOrder(): Response<GroupOrderResponseDto?>

    /**
     * A successful call has no body, so the updated group has to be read back, for example through
     * getGroupOrder.
     */
    @PATCH("v3/customer/orders/group/{id}/participant/status")
    suspend fun updateParticipantStatus(
        @Path("id") groupId: Int,
        @Body participantStatusRequestDto: GroupOrderUpdateParticipantStatusRequestDto,
    ): Response<Void>

    @GET("v3/customer/orders/group/{id}/cart")
    suspend fun getParticipantsCart(
        @Path("id") groupId: Int,
    ): Response<GroupOrderParticipantsCartResponseDto>

    @POST("v3/customer/orders/group/{id}/event/leave")
    suspend fun leaveGroupOrder(
        @Path("id") groupId: Int,
    ): Response<Void>

    /**
     * Lock and unlock are PATCH calls with no request body; the path id alone selects the group.
     */
    @PATCH("v3/customer/orders/group/{id}/event/lock")
    suspend fun lockGroupOrder(
        @Path("id") groupId: Int,
    ): Response<Void>

    @PATCH("v3/customer/orders/group/{id}/event/unlock")
    suspend fun unlockGroupOrder(
        @Path("id") groupId: Int,
    ): Response<Void>

    /**
     * Both path segments must be filled, id with the group and participant_id with the participant
     * to drop. No body is sent.
     */
    @DELETE("v3/customer/orders/group/{id}/event/remove-participant/{participant_id}")
    suspend fun removeParticipant(
        @Path("id") groupOrderId: Int,
        @Path("participant_id") participantId: Int,
    ): Response<Void>

    /**
     * This shared checkout and hostCheckoutGroupOrder both return CheckoutResponseDto.
     * participantCheckoutGroupOrder returns its own participant DTO.
     */
    @POST("v3/customer/orders/group/{id}/checkout")
    suspend fun checkoutGroupOrder(
        @Path("id") groupId: Int,
        @Body groupOrderCheckoutRequestDto: GroupOrderCheckoutRequestDto,
    ): Response<CheckoutResponseDto>

    @POST("v3/customer/orders/group/{id}/host-checkout")
    suspend fun hostCheckoutGroupOrder(
        @Path("id") groupId: Int,
        @Body groupOrderHostCheckoutRequestDto: GroupOrderHostCheckoutRequestDto,
    ): Response<CheckoutResponseDto>

    @POST("v3/customer/orders/group/{id}/participant-checkout")
    suspend fun participantCheckoutGroupOrder(
        @Path("id") groupId: Int,
        @Body groupOrderParticipantCheckoutRequestDto: GroupOrderParticipantCheckoutRequestDto,
    ): Response<GroupOrderParticipantCheckoutResponseDto>

    /**
     * Returns the shared PlaceOrderResponseDto from the order package, not a group-specific type.
     */
    @POST("v3/customer/orders/group/{id}/place-order")
    suspend fun placeGroupOrder(
        @Path("id") groupId: Int,
        @Body placeGroupOrderRequestDto: PlaceGroupOrderRequestDto,
    ): Response<PlaceOrderResponseDto>

    /**
     * Unlike leaveGroupOrder, this DELETE targets the whole group at the same path that
     * getGroupOrder reads.
     */
    @DELETE("v3/customer/orders/group/{id}")
    suspend fun deleteGroupOrder(
        @Path("id") groupId: Int,
    ): Response<Void>
}
