/*
 * Gson-mapped subscription plan that toUnlimitedPlan converts into the domain UnlimitedPlan,
 * mapping each nested benefit through UnlimitedPlanBenefitDto.toUnlimitedBenefit along the way.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan

data class UnlimitedPlanDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("badge_text")
    val badgeText: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("benefits")
    val benefits: List<UnlimitedPlanBenefitDto>?,
    @SerializedName("promotion_note")
    val promotionNote: String?,
    @SerializedName("subscription_button_text")
    val subscriptionButtonText: String,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("subscription_note")
    val subscriptionNote: String? = null

) {

    /**
     * Only title gets a fallback: null becomes an empty string. Other nullable fields pass through
     * as null. A null benefits list stays null rather than empty, and an empty list maps to an
     * empty list. A two-item list yields two benefits in the same order.
     */
    fun toUnlimitedPlan(): UnlimitedPlan {
        return UnlimitedPlan(
            id = id,
            badgeText = badgeText,
            title = title.orEmpty(),
            price = price,
            benefits = benefits?.map { it.toUnlimitedBenefit() },
            promotionNote = promotionNote,
            subscriptionButtonText = subscriptionButtonText,
            headline = headline,
            subscriptionNote = subscriptionNote
        )
    }

}
