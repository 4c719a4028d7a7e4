/*
 * A points campaign: id, title and description are required, while short title, link, banners and
 * colour may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.pointsCampaign

data class PointsCampaign(
    val id: Int,
    val title: String,
    val shortTitle: String?,
    val description: String,
    val actionLink: String?,
    val storeListBanner: String?,
    val accountBanner: String?,
    val detailsBanner: String?,
    val bannerColor: String?
)
