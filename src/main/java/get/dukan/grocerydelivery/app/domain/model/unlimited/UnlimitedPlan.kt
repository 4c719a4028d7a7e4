/*
 * Describes one subscription plan for display, with its texts, price and optional benefit list.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only isSelected is a var, so a plan's selection can be changed in place; isSelected, headline
 * and subscriptionNote take defaults when omitted.
 */
@Parcelize
data class UnlimitedPlan(
    val id: Int,
    val badgeText: String?,
    val title: String,
    val price: String,
    val benefits: List<UnlimitedPlanBenefit>?,
    val promotionNote: String?,
    val subscriptionButtonText: String,
    var isSelected: Boolean = false,
    val headline: String? = null,
    val subscriptionNote: String? = null
) : Parcelable
