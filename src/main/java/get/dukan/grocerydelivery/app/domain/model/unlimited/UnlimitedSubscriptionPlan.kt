package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Unlimited subscription plan.
 *
 * @property id internal id
 * @property unlimitedId id of the unlimited subscription
 * @property originalPrice original price of the plan, if any
 * @property billingAmount billing amount of the plan, if any
 */
@Parcelize
data class UnlimitedSubscriptionPlan(
    val id: Int,
    val unlimitedId: Int,
    val billingAmount: String?,
    val originalPrice: String?,
    val title: String,
    val description: String,
    val benefits: List<UnlimitedPlanBenefit>?
) : Parcelable
