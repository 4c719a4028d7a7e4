/*
 * Describes one wallet history entry: the header, body, cashback expiry and linked order may be
 * null, while the date and transaction must be present.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class WalletHistory (val header: String?,
                          val body: String?,
                          val date: String,
                          val cashbackExpiresAt: String?,
                          val order: WalletOrder?,
                          val transaction: WalletTransaction)
