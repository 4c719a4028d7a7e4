/*
 * Parcelable id-and-name pair for a group-order cart product variant.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCartProductVariant(
    val id: String,
    val name: String
): Parcelable
