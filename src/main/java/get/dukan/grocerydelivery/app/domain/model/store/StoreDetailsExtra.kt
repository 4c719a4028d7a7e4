/*
 * Bundles optional store extras; each of the three parts may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreDetailsExtra(
    val unlimited: UnlimitedStoreDetails?,
    val promotion: PromotionInfo?,
    val prizeCampaigns: StorePrizeCampaign?,
)
