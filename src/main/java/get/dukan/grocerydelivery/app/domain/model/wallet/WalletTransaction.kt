/*
 * Records a wallet transaction's amount as text and its type twice, once as an enum value and once
 * as translated text, along with its colors.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import com.dallevik.core.enum_.PaymentTransactionType

data class WalletTransaction (val amount: String,
                              val type: PaymentTransactionType,
                              val translatedType: String,
                              val color: WalletTransactionColor)
