/*
 * Gson-mapped payload with an optional title and description, copied field for field into the
 * domain UnlimitedMessages, where null values stay null.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedMessages

data class UnlimitedMessagesDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,

    ) {
    fun toUnlimitedMessages() = UnlimitedMessages(
        title = title,
        description = description
    )
}
