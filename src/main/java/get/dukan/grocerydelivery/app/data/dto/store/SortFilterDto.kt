package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.SortFilterModel
import k7.b_2

data class SortFilterDto(
    @b_2("filter")
    val filters: List<SortFilterItemDto>,
    @b_2("sort")
    val sorts: List<SortFilterItemDto>
) {
    /**
     * Maps each list item by item in order, so an empty list gives an empty list.
     */
    fun toSortFilterModel(): SortFilterModel {
        return SortFilterModel(
            filters = filters.map { it.toSortFilterItem() },
            sorts = sorts.map { it.toSortFilterItem() }
        )
    }
}
