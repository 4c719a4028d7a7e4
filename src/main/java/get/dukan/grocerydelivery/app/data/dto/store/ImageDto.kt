/*
 * Gson fills this single image URL from the JSON key image_url.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("image_url") val imageUrl: String
)
