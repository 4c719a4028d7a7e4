/*
 * Links a wallet history entry to an order by id, vendor name and numeric status.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class WalletOrder (val id: Int,
                        val vendorName: String,
                        val status: Int
)
