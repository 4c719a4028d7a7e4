/*
 * Reads a vertical's JSON id and name into renamed fields, and toStoreVertical copies them one to
 * one into a domain StoreVertical.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreVertical
import com.google.gson.annotations.SerializedName

data class StoreVerticalDto(
    @SerializedName("id")
    val verticalId: Int,
    @SerializedName("name")
    val verticalName: String
) {
    fun toStoreVertical(): StoreVertical {
        return StoreVertical(
            verticalId = verticalId,
            verticalName = verticalName
        )
    }
}
