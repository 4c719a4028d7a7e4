package get.dukan.grocerydelivery.app.data.dto.customer.order

import k7.JsonName

/**
 * store_chat_id is always present, but driver_chat_id is nullable, so callers must handle a
 * missing driver chat.
 */
data class OrderChatDto(
    @JsonName("store_chat_id") val store_chat_id: Int,
    @JsonName("driver_chat_id") val driver_chat_id: Int?
)
