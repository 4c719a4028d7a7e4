/*
 * Holds one group-order participant as parsed by Gson and turns it into the domain
 * GroupOrderParticipant, mapping each nested cart product through that product DTO's own
 * converter.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipant

data class GroupOrderParticipantResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("is_host")
    val isHost: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("products_total")
    val productsTotalPrice: Double,
    @SerializedName("products_total_quantity")
    val productsTotalQuantity: Int,
    @SerializedName("products")
    val products: List<GroupOrderCartProductResponseDto>
) {
    /**
     * The host flag arrives as text and goes to ChoiceOption.fromValue. Any status string other
     * than "ready" or "not_ready" becomes NOT_READY. Products keep their server order, and an
     * empty list stays empty.
     */
    fun toGroupOrderParticipantResponse() = GroupOrderParticipant(
        id = id,
        nickname = nickname,
        isHost = ChoiceOption.fromValue(isHost),
        status = ParticipantStatus.getStatus(status),
        productsTotalPrice = productsTotalPrice,
        productsTotalQuantity = productsTotalQuantity,
        products = products.map { it.toGroupOrderCartProductResponse() }
    )
}
