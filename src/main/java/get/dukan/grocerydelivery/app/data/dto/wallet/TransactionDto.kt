/*
 * Holds one wallet transaction as Gson deserializes it; @SerializedName binds the JSON keys, so
 * customer_name fills userName and order_id is declared nullable.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TransactionDto(
    @SerializedName("amount") val amount: String,
    @SerializedName("date") val date: Date,
    @SerializedName("customer_name") val userName: String,
    @SerializedName("message") val message: String,
    @SerializedName("transaction_type") val transactionType: String,
    @SerializedName("order_id") val orderId: Int?
)
