/*
 * One chat list row: a required userId, plus nullable user details, last message and token.
 */
package get.dukan.grocerydelivery.app.domain.model.chat

data class ChatList(
    val userId: String,
    val userName: String?,
    val userProfile: String?,
    val lastMsg: String?,
    val lastMsgTime: String?,
    val userServicesName: String?,
    val userFCMToken: String?,
    val userDateTime: String?,
    val userType: String?
)
