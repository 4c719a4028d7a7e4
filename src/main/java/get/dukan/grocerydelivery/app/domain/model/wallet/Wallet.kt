/*
 * Groups a wallet's enabled status, its balance kept as text, and its country.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import com.dallevik.core.enum_.EnabledStatus

data class Wallet(val walletStatus: EnabledStatus, val balance: String, val country: WalletCountry)
