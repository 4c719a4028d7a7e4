/*
 * Parses the checkout-time Unlimited payload and converts it to the domain UnlimitedCheckout,
 * handing each nested banner and support page to its own DTO mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCheckout

data class UnlimitedCheckoutDto(
    @SerializedName("can_customer_start_free_trial") val canStartFreeTrial: String,
    @SerializedName("benefits_availed") val benefits: List<String>,
    @SerializedName("banner") val banner: UnlimitedCheckoutBannerDto?,
    @SerializedName("support_page") val supportPage: UnlimitedSupportPageDto?,
    @SerializedName("min_order_banner") val minOrderBanner: MinOrderBannerDto?
) {

    /**
     * The free-trial flag arrives as a string and becomes a ChoiceOption, and benefits pass
     * through as is; the three nested objects are nullable, so a missing one maps to null.
     */
    fun toUnlimitedCheckout(): UnlimitedCheckout {
        return UnlimitedCheckout(
            canStartFreeTrial = ChoiceOption.fromValue(canStartFreeTrial),
            benefits = benefits,
            banner = banner?.toUnlimitedCheckoutBanner(),
            supportPage = supportPage?.toUnlimitedSupportPage(),
            minOrderBanner = minOrderBanner?.toMinOrderBanner()
        )
    }
}
