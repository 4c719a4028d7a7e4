/*
 * Holds a store's optional extras, where a null promotion or prize campaign means there is none.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoreExtra(
    val unlimited: StoreUnlimited,
    val prizeCampaign: StorePrizeCampaign?,
    val promotion: StorePromotion?
)
