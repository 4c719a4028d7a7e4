/*
 * Carries the credit-card script URL from a session response and copies it unchanged into the
 * domain SessionScripts.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.SessionScripts

data class SessionScriptsDto (
   @SerializedName("credit_card_script_url")
    val creditCardScriptUrl: String
){
    fun toSessionScripts(): SessionScripts{
        return SessionScripts(
            creditCardScriptUrl = creditCardScriptUrl
        )
    }
}
