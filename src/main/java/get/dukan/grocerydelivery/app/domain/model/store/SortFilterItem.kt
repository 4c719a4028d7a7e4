/*
 * Parcelable sort or filter option; isSelected is a var, so changing a selection mutates the
 * instance.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortFilterItem(
    val id: Int,
    val name: String,
    val description: String,
    var isSelected: Boolean = false
) : Parcelable
