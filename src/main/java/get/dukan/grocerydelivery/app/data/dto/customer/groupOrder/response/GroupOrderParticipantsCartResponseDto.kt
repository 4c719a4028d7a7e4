/*
 * Pairs the participants list with the group order summary for the shared cart, and converts both
 * into the domain GroupOrderParticipantsCartResponse.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantsCartResponse

data class GroupOrderParticipantsCartResponseDto(
    @SerializedName("participants")
    val participants: List<GroupOrderParticipantResponseDto>,
    @SerializedName("group_order")
    val cartGroupOrder: CartGroupOrderDto
) {

    /**
     * Each participant and the summary are delegated to their own DTO mappers, so participant
     * order is kept.
     */
    fun toGroupOrderParticipantsCartResponse(): GroupOrderParticipantsCartResponse =
        GroupOrderParticipantsCartResponse(
            participants = participants.map { it.toGroupOrderParticipantResponse() },
            cartGroupOrder = cartGroupOrder.toCartGroupOrder()
        )

}
