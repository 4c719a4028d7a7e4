/*
 * Holds an option's id and name as Gson reads them from same-named JSON keys.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantOptionGroupOptionInfDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
