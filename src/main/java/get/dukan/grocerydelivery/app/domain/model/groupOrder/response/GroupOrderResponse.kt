/*
 * Carries one group order's details, including nested store and host values, as the Parcelable
 * result of the repository's lookups.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderResponse(
    val id: Int,
    val name: String,
    val status: String,
    val link: String,
    val store: GroupOrderStoreResponse,
    val host: GroupOrderHostResponse
) : Parcelable
