/*
 * Holds a campaign id plus its currency value and points ratio, both kept as strings.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StorePrizeCampaign(
    val campaignId: Int,
    val currencyValue: String,
    val pointsRatio: String
)
