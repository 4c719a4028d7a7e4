/*
 * Reads one sort or filter option (id, name, description) from JSON and copies it field by field
 * into a domain SortFilterItem.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.SortFilterItem
import com.google.gson.annotations.SerializedName

data class SortFilterItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
) {
    /**
     * Nothing is changed or defaulted in the copy.
     */
    fun toSortFilterItem(): SortFilterItem {
        return SortFilterItem(
            id = id,
            name = name,
            description = description,
        )
    }
}
