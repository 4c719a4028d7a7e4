/*
 * Session script block; InitiatePaymentResponseDto reads only its credit card script URL.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName

data class MFSessionScriptsDto(
    @SerializedName("credit_card_script_url") val creditCardScriptUrl: String
)
