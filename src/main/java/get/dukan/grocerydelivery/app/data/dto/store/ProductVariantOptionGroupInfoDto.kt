/*
 * Identifies an option group by id and name as Gson reads them; the instructions may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantOptionGroupInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("instructions")
    val instructions: String?
)
