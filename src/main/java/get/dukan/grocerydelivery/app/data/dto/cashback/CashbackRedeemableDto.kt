/*
 * Carries one redeemable cashback entry as parsed from JSON and copies it into the domain
 * CashbackRedeemable model without conversion.
 */
package get.dukan.grocerydelivery.app.data.dto.cashback

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable

data class CashbackRedeemableDto(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("remaining_amount")
    val amount: String,
    @SerializedName("expires_at")
    val expiresAt: String,
) {
    /**
     * The JSON key remaining_amount lands in amount; all three values stay as unparsed strings.
     */
    fun toCashbackRedeemable(): CashbackRedeemable {
        return CashbackRedeemable(
            uuid = uuid,
            amount = amount,
            expiresAt = expiresAt
        )
    }
}
