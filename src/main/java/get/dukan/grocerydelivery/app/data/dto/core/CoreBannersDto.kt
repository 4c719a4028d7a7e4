/*
 * Holds the optional highlighted banner group, which is null when the JSON omits it.
 */
package get.dukan.grocerydelivery.app.data.dto.core

import com.google.gson.annotations.SerializedName

data class CoreBannersDto(
    @SerializedName("highlighted") val highlightedBanners: HighlightedBannersDto?
)
