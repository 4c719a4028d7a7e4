/*
 * Maps one promotional banner entry from JSON into the domain UnlimitedBanner.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedBanner

data class UnlimitedBannerDto(
    @SerializedName("id") val id: Int,
    @SerializedName("banner") val bannerUrl: String,
    @SerializedName("purpose") val purpose: String?,
    @SerializedName("redirection_link") val redirectionLink: String?,
) {
    /**
     * Only id, bannerUrl and redirectionLink reach the domain model; purpose is read but not
     * carried over.
     */
    fun toUnlimitedBanner(): UnlimitedBanner = UnlimitedBanner(
        id = id,
        bannerUrl = bannerUrl,
        redirectionLink = redirectionLink
    )
}
