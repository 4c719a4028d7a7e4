/*
 * Gson-parsed view of one participant in a group order, with nickname, host flag, totals and
 * products, converted into the domain GroupOrderDetailsParticipant.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.GroupOrderDetailsParticipant

/**
 * is_host arrives as a String rather than a boolean and is only turned into a ChoiceOption during
 * conversion.
 */
data class GroupOrderDetailsParticipantResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("is_host")
    val isHost: String,
    @SerializedName("products_total")
    val productsTotal: Double,
    @SerializedName("products_total_quantity")
    val productsTotalQuantity: Int,
    @SerializedName("products")
    val products: List<OrderProductDto>?
) {
    /**
     * Unlike the delivery timeline, a missing products list stays null here instead of becoming
     * empty; the other fields are copied unchanged.
     */
    fun toGroupOrderDetailsParticipant(): GroupOrderDetailsParticipant {
        return GroupOrderDetailsParticipant(
            id = id,
            nickname = nickname,
            isHost = ChoiceOption.fromValue(isHost),
            productsTotal = productsTotal,
            productsTotalQuantity = productsTotalQuantity,
            products = products?.map { it.toOrderProduct() }
        )
    }
}
