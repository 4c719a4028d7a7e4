/*
 * Immutable prize campaign data keyed by an integer id; every other field may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StorePrizeCampaign(
    val campaignId: Int,
    val currencyValue: String?,
    val points: StorePrizeCampaignPoints?,
    val detailBanner: String?,
    val action: String?
)
