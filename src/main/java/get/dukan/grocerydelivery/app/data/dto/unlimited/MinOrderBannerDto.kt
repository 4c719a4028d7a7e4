/*
 * Reads a minimum-order banner's texts and colour strings from JSON and copies them one to one
 * into the domain MinOrderBanner.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.MinOrderBanner

data class MinOrderBannerDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("bg_color") val backgroundColor: String,
    @SerializedName("border_color") val borderColor: String?,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("icon_color") val iconColor: String,
    @SerializedName("icon_label_text_color") val iconLabelTextColor: String,
    @SerializedName("icon_label_bg_color") val iconLabelBackgroundColor: String,
) {
    /**
     * No defaults are applied: title, description and borderColor stay nullable, while the other
     * five colour fields are declared non-null and passed on as read.
     */
    fun toMinOrderBanner(): MinOrderBanner = MinOrderBanner(
        title = title,
        description = description,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        textColor = textColor,
        iconColor = iconColor,
        iconLabelTextColor = iconLabelTextColor,
        iconLabelBackgroundColor = iconLabelBackgroundColor
    )
}
