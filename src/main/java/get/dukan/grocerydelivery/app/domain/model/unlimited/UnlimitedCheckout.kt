/*
 * Carries checkout content for the unlimited plan as a Parcelable, so it can travel between
 * Android components; banner, support page and minimum-order banner may each be null.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import com.dallevik.core.enum_.ChoiceOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedCheckout(
    val canStartFreeTrial: ChoiceOption,
    val benefits: List<String>,
    val banner: UnlimitedCheckoutBanner?,
    val supportPage: UnlimitedSupportPage?,
    val minOrderBanner: MinOrderBanner?
) : Parcelable {
    /**
     * Shares its name with the property; the call form maps ChoiceOption.YES to true and every
     * other value to false.
     */
    fun canStartFreeTrial(): Boolean {
        return canStartFreeTrial == ChoiceOption.YES
    }
}
