/*
 * Gson model for a single-image banner lego component that shares type, id and purpose with the
 * other LegoContentItemDto subclasses. toBanner renames these to component fields in
 * LegoContentItem.Banner.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class BannerDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: String?
) : LegoContentItemDto() {
    /**
     * No defaults are applied: a null image or action passes straight into the domain banner.
     */
    fun toBanner(): LegoContentItem.Banner {
        return LegoContentItem.Banner(
            componentType = type,
            componentId = id,
            componentPurpose = purpose,
            image = image,
            action = action
        )
    }
}
