/*
 * Groups ItemLine rows under an optional title and an optional dismiss button; the content list
 * itself is never null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemLineInfo(
    val title: String?,
    val dismissButton: ItemLineInfoButton?,
    val content: List<ItemLine>
) : Parcelable
