/*
 * Wraps a participant status as a free-form string, not an enum.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderUpdateParticipantStatusRequest(
    val status: String,
) : Parcelable
