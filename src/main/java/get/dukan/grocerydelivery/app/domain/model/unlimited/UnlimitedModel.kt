/*
 * Groups a subscription flag with lists of plans and support pages, plus a banner that may be
 * null.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

data class UnlimitedModel(
    val id: Int,
    val hasSubscription: Boolean,
    val plans: List<UnlimitedPlan>,
    val supportPages: List<UnlimitedSupportPage>,
    val detailsBanner: UnlimitedBanner?
) {
    /**
     * Returns hasSubscription unchanged, so the property and this method always agree.
     */
    fun hasUnlimitedSubscription(): Boolean = hasSubscription
}
