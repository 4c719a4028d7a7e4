/*
 * Carries a points campaign as Gson parses it from JSON, with the serialized names mapping
 * snake_case keys such as banner_colour onto the properties, and converts it into the domain
 * PointsCampaign. The id, titles and description are declared non-null, while the link, three
 * banners and colour may be absent.
 */
package get.dukan.grocerydelivery.app.data.dto.pointsCampaign

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.pointsCampaign.PointsCampaign

data class PointsCampaignDto(
    @SerializedName("id") val id : Int,
    @SerializedName("title") val title : String,
    @SerializedName("short_title") val shortTitle : String,
    @SerializedName("description") val description : String,
    @SerializedName("action_link") val actionLink : String?,
    @SerializedName("store_list_banner") val storeListBanner : String?,
    @SerializedName("account_banner") val accountBanner : String?,
    @SerializedName("details_banner") val detailsBanner : String?,
    @SerializedName("banner_colour") val bannerColor : String?
) {
    /**
     * Arguments go in by position, so this order must match the PointsCampaign constructor, and
     * several of them are same-typed strings.
     */
    fun toPointCampaign() = PointsCampaign(
        id, title, shortTitle, description, actionLink,
        storeListBanner, accountBanner, detailsBanner, bannerColor
    )
}
