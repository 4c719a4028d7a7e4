/*
 * Gson parses a support page entry into this holder, and toSupportPage copies it field for field
 * into the domain SupportPage.
 */
package get.dukan.grocerydelivery.app.data.dto.general

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.general.SupportPage

data class SupportPageDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Only id and link are declared non-null here; slug and title may be passed on as null.
     */
    fun toSupportPage() = SupportPage(
        id = id,
        link = link,
        slug = slug,
        title = title
    )
}
