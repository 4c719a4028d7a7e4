/*
 * Holds an order's id, payable amount, delivery flag and status, and builds OrderSwimlaneItemInfo
 * from them.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItemInfo

data class OrderSwimlaneItemInfoDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("amount_payable")
    val amountPayable: String?,
    @SerializedName("delivery_in_progress")
    val isDeliveryInProgress: Boolean?,
    @SerializedName("status")
    val statusId: Int?

) {

    /**
     * Nulls get defaults here: a null amountPayable gives an empty string, a missing delivery flag
     * counts as true, and a missing status becomes 0.
     */
    fun toOrderSwimlaneItemInfo(): OrderSwimlaneItemInfo {
        return OrderSwimlaneItemInfo(
            id = id,

            amountPayable = amountPayable.orEmpty(),
            isDeliveryInProgress = this.isDeliveryInProgress ?: true,
            statusId = this.statusId ?: 0
        )
    }
}
