/*
 * Maps a checkout banner's JSON title and description onto the domain UnlimitedCheckoutBanner,
 * copying both strings unchanged; UnlimitedCheckoutDto calls this for its optional banner.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCheckoutBanner

data class UnlimitedCheckoutBannerDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) {

    fun toUnlimitedCheckoutBanner(): UnlimitedCheckoutBanner {
        return UnlimitedCheckoutBanner(
            title = title,
            description = description
        )
    }

}
