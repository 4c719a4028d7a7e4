/*
 * Holds checkout wallet data: the balance and applied balance as strings, plus a country-support
 * choice and an active status.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.enum_.ChoiceOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutWallet(
    val balance: String,
    val appliedBalance: String,
    val isSupportedInCountry: ChoiceOption,
    val status: ActiveStatus
) : Parcelable
