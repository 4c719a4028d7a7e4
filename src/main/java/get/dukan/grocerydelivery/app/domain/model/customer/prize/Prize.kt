/*
 * Holds a campaign's earned-points total; the title and banner may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.prize

data class Prize(
    val campaignTitle: String?,
    val totalPointsEarned: String,
    val bodyBanner: String?
)
