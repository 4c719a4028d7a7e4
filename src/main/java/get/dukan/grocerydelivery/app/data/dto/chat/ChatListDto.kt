/*
 * Chat list entry made Parcelable through Parcelize, so it can go into an Intent or Bundle; only
 * chatWithUserId is required, and every other field is a nullable String.
 */
package get.dukan.grocerydelivery.app.data.dto.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatListDto(

    val chatWithUserId: String,
    val chatWithUserName: String?,
    val chatWithUserProfile: String?,
    val lastMsg: String?,
    val lastMsgTime: String?,
    val chatWithUserServicesName: String?,
    val chatWithFCMToken: String?,
    val userDateTime: String?,
    val chatWithUserType: String?

) : Parcelable
