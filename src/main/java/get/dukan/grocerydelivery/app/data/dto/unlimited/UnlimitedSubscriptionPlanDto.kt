/*
 * Holds a subscription plan record as Gson reads it from the API. toUnlimitedSubscriptionPlan
 * turns it into the domain UnlimitedSubscriptionPlan and maps each nested benefit DTO along the
 * way.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlanBenefit
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscriptionPlan

data class UnlimitedSubscriptionPlanDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("cari_unlimited_id")
    val unlimitedId: Int,

    @SerializedName("billing_amount")
    val billingAmount: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("benefits")
    val benefits: List<UnlimitedPlanBenefitDto>?,

    @SerializedName("price")
    val originalPrice: String?
) {
    fun toUnlimitedSubscriptionPlan(): UnlimitedSubscriptionPlan {
        // Null title and description become empty strings, while billingAmount and originalPrice
        // pass through still nullable. A null benefits list stays null, because the safe call
        // skips the map and the cast target is nullable.
        return UnlimitedSubscriptionPlan(
            id,
            unlimitedId,
            billingAmount,
            originalPrice,
            title.orEmpty(),
            description.orEmpty(),
            benefits?.map {
                it.toUnlimitedBenefit()
            } as ArrayList<UnlimitedPlanBenefit>?
        )
    }
}
