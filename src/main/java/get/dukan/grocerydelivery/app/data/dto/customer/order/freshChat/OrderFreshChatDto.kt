package get.dukan.grocerydelivery.app.data.dto.customer.order.freshChat

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.freshChat.OrderFreshChat

/**
 * Data transfer object for OrderFreshChatDto API response.
 * @param restoreId is unique fresh chat
 *      identification.
 */
data class OrderFreshChatDto(
    @SerializedName("restore_id")
    val restoreId: String
){
    /**
     * Converts to the domain model, passing restoreId through unchanged as its only argument.
     */
    fun toOrderFreshChat() = OrderFreshChat(restoreId)
}
