/*
 * Holds one billboard banner as Gson reads it from JSON and turns it into the domain
 * BillboardBanner.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class BillboardBannerDto(
    @SerializedName("type")
    override val type: String,

    @SerializedName("id")
    override val id: Int?,

    @SerializedName("purpose")
    override val purpose: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("action")
    val action: String?
) : LegoContentItemDto() {
    /**
     * Called from toLegoContentItem. It renames the fields, so image becomes imageUrl, and adds no
     * defaults: a missing image or action stays null in the domain item.
     */
    fun toBillboardBanner(): LegoContentItem.BillboardBanner {
        return LegoContentItem.BillboardBanner(
            componentType = type,
            componentId = id,
            componentPurpose = purpose,
            imageUrl = image,
            action = action
        )
    }
}
