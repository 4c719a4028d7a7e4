/*
 * Payment request body linking a session to a card token, a card bin and a 3DS bypass flag; each
 * field is nullable.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentRequestDto(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("card_token") val cardToken: String?,
    @SerializedName("card_bin") val cardBin: String?,
    @SerializedName("bypass_3ds") val bypass3DS: Boolean?
)
