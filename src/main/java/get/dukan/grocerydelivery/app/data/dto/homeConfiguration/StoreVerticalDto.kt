/*
 * Carries a store vertical's id and name as Gson maps them from JSON, and copies both into a
 * domain StoreVertical without change.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoreVertical

data class StoreVerticalDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {
    fun toStoreVertical(): StoreVertical =
        StoreVertical(
            id = id,
            name = name
        )
}
