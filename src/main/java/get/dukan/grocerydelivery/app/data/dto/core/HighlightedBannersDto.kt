/*
 * Pairs a banner rotation period with a list of CoreBannerDto items, which may be null if the JSON
 * omits it.
 */
package get.dukan.grocerydelivery.app.data.dto.core

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.CoreBannerDto

data class HighlightedBannersDto(
    @SerializedName("rotation_period") val rotationPeriod: Int,
    @SerializedName("items") val banners: List<CoreBannerDto>?,
)
