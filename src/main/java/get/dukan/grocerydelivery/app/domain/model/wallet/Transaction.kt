/*
 * Immutable record of one wallet transaction, whose orderId may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import java.util.Date

data class Transaction(
    val amount: String,
    val date: Date,
    val userName: String,
    val message: String,
    val transactionType: String,
    val orderId: Int?
)
