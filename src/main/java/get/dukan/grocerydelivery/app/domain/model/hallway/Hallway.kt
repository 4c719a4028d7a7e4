/*
 * Parcelable hallway entry whose menu, store, analytics position and selection fields can change
 * after construction.
 */
package get.dukan.grocerydelivery.app.domain.model.hallway

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both analytics indices default to -1 until they are assigned.
 */
@Parcelize
data class Hallway(
    val id: String,
    val name: String,
    val icon: String?,
    var menuId: String? = null,
    var storeId: String? = null,
    var analyticsRowIndex: Int = -1,
    var analyticsColumnIndex: Int = -1,
    var isSelected: Boolean = false
) : Parcelable
