/*
 * Holds one subscription record as parsed from JSON by Gson and turns it into the domain
 * UnlimitedSubscription. Nested parts (actions, plans, messages, promotion) are converted by their
 * own mapper methods. Status and trial-status strings are matched against enum codes, and nullable
 * flags fall back to false. The special offer is reduced to its note alone.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import com.dallevik.core.enum_.unlimited.UnlimitedTrialStatus
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.CariUnlimitedTrialType
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedMessages
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPromotion
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscription
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscriptionActions
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscriptionPlan

/**
 * Each SerializedName annotation fixes the JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged; a key change must be made in the annotation.
 */
data class UnlimitedSubscriptionDto(
	@SerializedName("id") val id: Int,
	@SerializedName("actions") val actions: UnlimitedSubscriptionActionsDto,
	@SerializedName("banner_image") val banner: String,
	@SerializedName("billing_amount") val billingAmount: String,
	@SerializedName("trial_status") val trialStatus: String?,
	@SerializedName("code") val code: String,
	@SerializedName("next_billing_date") val nextBillingDate: String?,
	@SerializedName("trial_type") val trialType: String?,
	@SerializedName("is_in_trial") val isInTrial: Boolean?,
	@SerializedName("is_pending_cancellation") val isPendingCancellation: Boolean?,
	@SerializedName("subscription_end_date") val subscriptionEndDate: String?,
	@SerializedName("card_token") val cardToken: String?,
	@SerializedName("status") val status: String,
	@SerializedName("current_plan") val currentPlan: UnlimitedSubscriptionPlanDto,
	@SerializedName("next_plan") val nextPlan: UnlimitedSubscriptionPlanDto?,
	@SerializedName("messages") val messages: UnlimitedMessagesDto?,
	@SerializedName("promotion") val promotion: UnlimitedPromotionDto?,
	@SerializedName("special_offer") val specialOffer: UnlimitedSpecialOfferDto?
) {
	/**
	 * Unmatched codes become null instead of failing: a status string equal to no
	 * UnlimitedSubscriptionStatus code gives status = null. A missing is_in_trial or
	 * is_pending_cancellation gives false. The raw trialType string, possibly null, goes to
	 * CariUnlimitedTrialType.getType.
	 */
	fun toUnlimitedSubscription(): UnlimitedSubscription {
		// Actions and currentPlan are converted without a null check. Next_plan, messages,
		// promotion and special_offer use safe calls, so an absent one becomes null in the result.
		return UnlimitedSubscription(
			id = id,
			actions = actions.toUnlimitedSubscriptionAction(),
			banner = banner,
			billingAmount = billingAmount,
			trialStatus = UnlimitedTrialStatus.values().firstOrNull { it.code == trialStatus },
			code = code,
			nextBillingDate = nextBillingDate,
			trialType = CariUnlimitedTrialType.getType(trialType),
			isInTrial = isInTrial ?: false,
			isPendingCancellation = isPendingCancellation ?: false,
			subscriptionEndDate = subscriptionEndDate,
			cardToken = cardToken,
			status = UnlimitedSubscriptionStatus.values().firstOrNull { it.code == status },
			currentPlan = currentPlan.toUnlimitedSubscriptionPlan(),
			nextPlan = nextPlan?.toUnlimitedSubscriptionPlan(),
			unlimitedMessages = messages?.toUnlimitedMessages(),
			unlimitedPromotion = promotion?.toUnlimitedPromotion(),
			unlimitedSpecialOfferNote = specialOffer?.note
		)
	}
}
