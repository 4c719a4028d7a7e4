/*
 * Holds separate color values for a transaction's amount and for its badge.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import com.dallevik.core.enum_.WalletPaymentTransactionColor

data class WalletTransactionColor (val amount: WalletPaymentTransactionColor, val badge: WalletPaymentTransactionColor)
