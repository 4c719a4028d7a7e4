/*
 * Parcelable group-order host details: id, name, address text and a delivery address id.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderHostResponse(
    val id: Int,
    val name: String,
    val address: String,
    val deliveryAddressId: Int
): Parcelable
