/*
 * Prize campaign with its id, a text currency value and optional points.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StorePrizeCampaign(
    val campaignId: Int,
    val currencyValue: String,
    val points: StorePrizeCampaignPoints?,
)
