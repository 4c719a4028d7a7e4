/*
 * Maps one option of a product option group from JSON into the domain ProductOption, keeping a
 * null price as null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.ProductOption
import com.google.gson.annotations.SerializedName

data class ProductOptionsDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double?,
) {
    fun toProductOptions(): ProductOption {
        // The fourth argument is always an empty list, because this JSON form has no field to fill
        // it.
        return ProductOption(
            id,
            name,
            price,
            emptyList()
        )
    }
}
