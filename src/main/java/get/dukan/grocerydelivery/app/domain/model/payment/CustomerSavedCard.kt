/*
 * Describes a stored payment card that can be passed between Android components as a Parcelable,
 * with a mutable selection flag.
 */
package get.dukan.grocerydelivery.app.domain.model.payment

import android.os.Parcelable

import com.dallevik.core.enum_.CreditCardType

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerSavedCard(
    val brand: CreditCardType,
    val lastFourDigits: String,
    val cardToken: String,
    val bin: String?,
    val is3dsVerified: Boolean?,
    val canBeDeleted: Boolean?,
    val unlimitedSubscriptionCharge: String? = null,
    val unlimitedSubscriptionChargeDescription: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    // A card that may not be deleted is in use
    fun isCardInUse(): Boolean {
        // A null canBeDeleted also counts as not in use, because only an explicit false matches.
        return canBeDeleted == false
    }
}
