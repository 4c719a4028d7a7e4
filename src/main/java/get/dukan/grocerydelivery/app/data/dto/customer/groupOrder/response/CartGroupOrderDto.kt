/*
 * Reads a group-order cart's status string from JSON and turns it into the domain CartGroupOrder.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.GroupOrderStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.CartGroupOrder

data class CartGroupOrderDto(
    @SerializedName("status")
    val status: String,
) {
    /**
     * Only the status crosses over, mapped from its raw string by GroupOrderStatus.getStatus.
     */
    fun toCartGroupOrder(): CartGroupOrder {
        return CartGroupOrder(
            status = GroupOrderStatus.getStatus(status)
        )
    }
}
