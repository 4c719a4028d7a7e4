/*
 * Holds one product variant's id, default and name as Gson reads them, all declared as non-null
 * strings.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("default")
    val default: String,
    @SerializedName("name")
    val name: String
)
