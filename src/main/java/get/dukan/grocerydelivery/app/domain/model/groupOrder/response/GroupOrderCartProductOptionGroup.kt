/*
 * Parcelable option group on a group-order cart product, holding an id, a name and its options.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCartProductOptionGroup(
    val id: String,
    val name: String,
    val options: List<GroupOrderCartProductOption>

): Parcelable
