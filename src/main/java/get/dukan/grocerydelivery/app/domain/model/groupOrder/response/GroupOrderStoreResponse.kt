/*
 * A small Parcelable store reference, an id and a name, nested inside a group order.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderStoreResponse(
    val id: Int,
    val name: String
) : Parcelable
