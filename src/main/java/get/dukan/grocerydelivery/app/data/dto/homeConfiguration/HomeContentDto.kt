/*
 * Pairs a home section's type string with its parsed content, which may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

data class HomeContentDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("content")
    val content: HomeContentTypeDto?
)
