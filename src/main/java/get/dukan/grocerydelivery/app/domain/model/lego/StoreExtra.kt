/*
 * Groups the required unlimited flag with an optional prize campaign and an optional promotion.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StoreExtra(
    val unlimited: StoreUnlimited,
    val prizeCampaign: StorePrizeCampaign?,
    val promotion: StorePromotion?,
)
