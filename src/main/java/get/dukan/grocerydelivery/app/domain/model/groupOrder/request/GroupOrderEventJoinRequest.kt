/*
 * Holds the single name string sent with a join request.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderEventJoinRequest(
    val name: String,
) : Parcelable
