/*
 * Mutable chat message with defaults on all fields, which allows construction with no arguments.
 */
package get.dukan.grocerydelivery.app.data.dto.chat

data class ChatMsgDto(
    var sender_id: String = "",
    var message: String = "",
    var sender_name: String? = "",
    var date: String? = ""
)
