/*
 * Converts a deserialized account subscription block into the domain MyAccountCariUnlimited item.
 * It copies the text fields as they are and turns the raw status string into an
 * UnlimitedSubscriptionStatus value.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

/**
 * The status string comes from the current_subscription_status key and is only resolved to an enum
 * during conversion.
 */
data class MyAccountCariUnlimitedDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("current_subscription_status") val status: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?,
) : LegoContentItemDto() {
    /**
     * Status matching scans the enum constants in declaration order and takes the first one whose
     * code equals the string. A status that no code equals, such as an unknown value, yields null
     * rather than an error.
     */
    fun toMyAccountCariUnlimited() = LegoContentItem.MyAccountCariUnlimited(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title,
        description = description,
        action = action,
        status = UnlimitedSubscriptionStatus.values().firstOrNull { it.code == status }
    )
}
