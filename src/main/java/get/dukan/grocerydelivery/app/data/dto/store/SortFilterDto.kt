/*
 * Holds the JSON "filter" and "sort" option lists and converts both into one domain
 * SortFilterModel.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.SortFilterModel
import com.google.gson.annotations.SerializedName

data class SortFilterDto(
    @SerializedName("filter")
    val filters: List<SortFilterItemDto>,
    @SerializedName("sort")
    val sorts: List<SortFilterItemDto>
) {
    /**
     * Each list is mapped item by item, so order and size are kept and an empty list stays empty.
     */
    fun toSortFilterModel(): SortFilterModel {
        return SortFilterModel(
            filters = filters.map { it.toSortFilterItem() },
            sorts = sorts.map { it.toSortFilterItem() }
        )
    }
}
