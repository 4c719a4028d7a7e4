/*
 * Copies the app's User into the Freshchat SDK. updateUser resets the Freshchat user when the
 * token is null and otherwise identifies the user by uuid with the token. It then writes name,
 * email and phone onto the SDK user and identifies again with setUser. updateUserProfile writes
 * the same fields without changing identity.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import get.dukan.grocerydelivery.app.domain.model.user.User

object FreshChatHelper {

    fun updateUser(context: Context, user: User?, freshChatToken: String?) {
        if (freshChatToken == null) {
            Freshchat.resetUser(context)
        } else if (user != null) {
            // A user whose uuid is null is not identified.
            user.uuid?.let { uuid -> Freshchat.getInstance(context).identifyUser(uuid, freshChatToken) }
        }

        // Runs for any non-null user whatever the token, so profile fields are written even right
        // after a reset.
        user?.let { 
            val freshChatUser = Freshchat.getInstance(context).user
            freshChatUser.firstName = user.firstName
            freshChatUser.lastName = user.lastName
            freshChatUser.email = user.email
            freshChatUser.setPhone(
                user.countryCode,
                user.phoneNumber)
            user.uuid?.let { uuid ->
                Freshchat.getInstance(context).identifyUser(uuid, freshChatToken).setUser(freshChatUser)
            }
        }
    }

    /**
     * Updates profile fields only and leaves identity as it is.
     */
    fun updateUserProfile(context: Context, user: User?) {
        user?.let { 
            val freshChatUser = Freshchat.getInstance(context).user
            freshChatUser.firstName = user.firstName
            freshChatUser.lastName = user.lastName
            freshChatUser.email = user.email
            freshChatUser.setPhone(
                user.countryCode,
                user.phoneNumber
            )
            Freshchat.getInstance(context).setUser(freshChatUser)
        }
    }
}
