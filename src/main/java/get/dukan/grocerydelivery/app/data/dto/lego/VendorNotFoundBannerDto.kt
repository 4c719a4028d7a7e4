/*
 * Holds the Gson-deserialized fields of a banner content item, with type, id and purpose
 * overriding those of LegoContentItemDto, and converts it into the domain
 * LegoContentItem.VendorNotFoundBanner.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class VendorNotFoundBannerDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("overhead_title") val overheadTitle: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("background_image") val backgroundImage: String?
) : LegoContentItemDto() {
    /**
     * Arguments are passed by position, so their order must match the VendorNotFoundBanner
     * constructor; most are nullable Strings, so a swap would still compile and silently exchange
     * fields.
     */
    fun toVendorNotFoundBanner() = LegoContentItem.VendorNotFoundBanner(
        type, id, purpose, title, description, action,
        overheadTitle, buttonText, backgroundColor, backgroundImage
    )
}
