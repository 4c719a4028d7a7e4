/*
 * Parses a banner carousel lego component with Gson and converts it into the domain
 * BannerCarousel. Each slide goes through BannerCarouselItemDto.toBannerCarouselItem, and the
 * shared type, id and purpose become component fields.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class BannerCarouselDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("data") val data: List<BannerCarouselItemDto>?,
    @SerializedName("rotation_period") val rotationPeriod: Int?,
) : LegoContentItemDto() {
    fun toBannerCarousel(): LegoContentItem.BannerCarousel {
        return LegoContentItem.BannerCarousel(
            componentType = type,
            componentId = id,
            componentPurpose = purpose,
            data = data?.map { it.toBannerCarouselItem() } ?: emptyList(),
            // Falls back to 2000 when the period is missing or not positive
            rotationPeriod = rotationPeriod?.takeIf { it > 0 } ?: 2000
        )
    }
}
