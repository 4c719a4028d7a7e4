/*
 * Holds a support page record as Gson reads it. It is turned into the domain UnlimitedSupportPage
 * by matching its raw slug string against the codes of UnlimitedSupportPagesSlug.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.dallevik.core.enum_.unlimited.UnlimitedSupportPagesSlug
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSupportPage

data class UnlimitedSupportPageDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("link")
    val link: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("slug")
    val slug: String
) {
    fun toUnlimitedSupportPage() : UnlimitedSupportPage{
        // Scans the enum constants in declaration order. The first constant whose code equals slug
        // exactly, case-sensitive, is returned at once.
        UnlimitedSupportPagesSlug.values().forEach {
            if (it.code == this.slug){
                return UnlimitedSupportPage(id, link, title, it)
            }
        }
        // Unknown slugs fall back to the terms and conditions page
        return UnlimitedSupportPage(
            id, link, title, UnlimitedSupportPagesSlug.TERMS_AND_CONDITIONS
        )
    }
}
