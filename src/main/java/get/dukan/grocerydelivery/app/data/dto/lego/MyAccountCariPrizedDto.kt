/*
 * Holds a deserialized account rewards block and converts it into the domain MyAccountCariPrized
 * item, copying every field as it is with no defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

/**
 * The points value comes from the points_earned key as a String and stays a string in the domain
 * model.
 */
data class MyAccountCariPrizedDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("points_earned") val points: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?,
) : LegoContentItemDto() {
    /**
     * Nulls pass through unchanged, and arguments are passed by name, so their order here does not
     * matter.
     */
    fun toMyAccountCariPrized() = LegoContentItem.MyAccountCariPrized(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title,
        description = description,
        action = action,
        points = points
    )
}
