/*
 * Cashback entry that can be redeemed; only isSelected can change, and it starts false.
 */
package get.dukan.grocerydelivery.app.domain.model.cashback

data class CashbackRedeemable(
    val uuid: String,
    val amount: String,
    val expiresAt: String,
    var isSelected: Boolean = false
)
