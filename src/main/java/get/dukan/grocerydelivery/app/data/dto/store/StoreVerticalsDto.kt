/*
 * Holds a vertical's id and name parsed from JSON and maps them one-to-one onto StoreVertical.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreVertical

data class StoreVerticalsDto (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {

    fun toStoreVertical(): StoreVertical = StoreVertical(id, name)
}
