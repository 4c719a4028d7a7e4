/*
 * Holds an order's id, payable amount and delivery-in-progress flag from the account response and
 * copies them one to one into AccountOrderInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.AccountOrderInfo

data class AccountOrderInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("amount_payable") val amountPayable: String,
    @SerializedName("delivery_in_progress") val isDeliveryInProgress: Boolean,
) {
    fun toAccountOrderInfo(): AccountOrderInfo = AccountOrderInfo(
        id = id,
        amountPayable = amountPayable,
        isDeliveryInProgress = isDeliveryInProgress
    )
}
