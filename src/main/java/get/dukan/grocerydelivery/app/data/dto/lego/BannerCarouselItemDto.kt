/*
 * Gson model for one carousel slide with nullable id, image and action strings.
 * toBannerCarouselItem copies them as-is, nulls included, into the domain BannerCarouselItem.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.BannerCarouselItem

data class BannerCarouselItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: String?
) {
    fun toBannerCarouselItem(): BannerCarouselItem {
        return BannerCarouselItem(
            id = id,
            image = image,
            action = action
        )
    }
}
