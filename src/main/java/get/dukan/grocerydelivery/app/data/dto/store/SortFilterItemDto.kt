package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.SortFilterItem
import k7.b_2

data class SortFilterItemDto(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("description")
    val description: String,
) {
    /**
     * Copies id, name and description unchanged, with no trimming, defaults or checks.
     */
    fun toSortFilterItem(): SortFilterItem {
        return SortFilterItem(
            id = id,
            name = name,
            description = description,
        )
    }
}
