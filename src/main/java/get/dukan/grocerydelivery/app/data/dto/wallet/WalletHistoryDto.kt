/*
 * Converts one wallet history entry from JSON into the domain WalletHistory, copying its text
 * fields and handing the nested order and transaction to their own mappers.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory

data class WalletHistoryDto(
    @SerializedName("header") val header: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("date") val date: String,
    @SerializedName("cb_expires_at") val cashbackExpiresAt: String?,
    @SerializedName("order") val order: WalletOrderDto?,
    @SerializedName("transaction") val transaction: WalletTransactionDto
) {

    /**
     * The order is mapped only when present and otherwise stays null; the transaction is always
     * converted, which in turn converts its color block.
     */
    fun toWalletHistory(): WalletHistory {

        return WalletHistory(
            header = header,
            body = body,
            date = date,
            cashbackExpiresAt = cashbackExpiresAt,
            order = order?.toWalletOrder(),
            transaction = transaction.toWalletTransaction()
        )
    }
}
