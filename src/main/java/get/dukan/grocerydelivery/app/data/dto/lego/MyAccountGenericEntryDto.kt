/*
 * Carries one generic My Account entry that Gson reads from the annotated JSON keys, and converts
 * it to LegoContentItem.MyAccountGenericEntry. The type, id and purpose fields override
 * LegoContentItemDto and become componentType, componentId and componentPurpose.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.dallevik.core.enum_.AccountContentComponent
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class MyAccountGenericEntryDto(
    @SerializedName("type")
    override val type: String,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("purpose")
    override val purpose: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("component")
    val component: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("action")
    val action: String?
) : LegoContentItemDto() {

    /**
     * Only component is transformed, through AccountContentComponent.fromValue; title, description
     * and action pass through unchanged, nulls included.
     */
    fun toMyAccountGenericEntry(): LegoContentItem.MyAccountGenericEntry = LegoContentItem.MyAccountGenericEntry(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        component = AccountContentComponent.fromValue(component),
        title = title,
        description = description,
        action = action
    )
}
