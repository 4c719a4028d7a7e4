/*
 * Order chat ids from JSON: a store chat id and a nullable driver chat id.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class OrderChatDto(
    @SerializedName("store_chat_id") val store_chat_id: Int,
    @SerializedName("driver_chat_id") val driver_chat_id: Int?
)
