/*
 * Immutable result of a redeem code check, holding validity plus regular and discounted
 * subscription charges with their descriptions.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

/**
 * Only the button text is non-null; every other field may be absent.
 */
data class UnlimitedRedeemCodeResponse(
    val isCodeValid: Boolean?,
    val subscriptionCharge: String?,
    val subscriptionChargeDescription: String?,
    val discountedSubscriptionCharge: String?,
    val discountedSubscriptionChargeDescription: String?,
    val subscriptionChargeButtonText: String,
)
