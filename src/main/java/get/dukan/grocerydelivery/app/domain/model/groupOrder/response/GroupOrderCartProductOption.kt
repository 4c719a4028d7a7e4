/*
 * Parcelable option in a cart product, with its quantity and nested option groups that let options
 * form a tree.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCartProductOption(
    val id: String,
    val name: String,
    val quantity: Int,
    val nestedOptionGroups: List<GroupOrderCartProductOptionGroup>,
) : Parcelable
