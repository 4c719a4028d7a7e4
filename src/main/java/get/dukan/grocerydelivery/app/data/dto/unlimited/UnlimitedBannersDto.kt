/*
 * Wraps the single banner object nested under the details_banner key.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedBannersDto(
    @SerializedName("details_banner") val detailsBanner: UnlimitedBannerDto,
)
