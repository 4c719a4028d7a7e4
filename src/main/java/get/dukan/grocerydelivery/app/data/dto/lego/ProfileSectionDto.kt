/*
 * Gson-parsed profile section of lego content, holding a title and user data, converted into the
 * ProfileSection variant of LegoContentItem.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.customer.auth.UserDto
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class ProfileSectionDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("data") val data: UserDto?,
) : LegoContentItemDto() {

    /**
     * Arguments are positional, so their order must follow the constructor's parameters; a null
     * data stays null instead of calling toUser.
     */
    fun toProfileSection(): LegoContentItem.ProfileSection {
        return LegoContentItem.ProfileSection(
            type, id, purpose, title, data?.toUser()
        )
    }

}
