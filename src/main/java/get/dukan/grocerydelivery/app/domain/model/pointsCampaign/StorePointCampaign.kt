/*
 * A store's campaign terms: currency value and points ratio are strings, and the banners and
 * action link may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.pointsCampaign

data class StorePointCampaign(
    val campaignId: Int,
    val currencyValue: String,
    val pointsRatio: String,
    val storeDetailBanner: String?,
    val detailBanner: String?,
    val actionLink: String?
)
