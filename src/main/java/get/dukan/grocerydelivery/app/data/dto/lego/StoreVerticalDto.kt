/*
 * Reads a store vertical's id and name from JSON through Gson and copies both unchanged into the
 * domain StoreVertical.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StoreVertical

data class StoreVerticalDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
) {
    fun toStoreVertical() = StoreVertical(
        id = id,
        name = name
    )
}
