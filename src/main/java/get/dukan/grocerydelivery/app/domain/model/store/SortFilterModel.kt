/*
 * Parcelable pair of filter and sort option lists, plus a mutable isClearFilters flag defaulting
 * to false.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortFilterModel(
    val filters: List<SortFilterItem>,
    val sorts: List<SortFilterItem>,
    var isClearFilters: Boolean = false
) : Parcelable
