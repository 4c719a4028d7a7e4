/*
 * Parcelable request with the store, optional host delivery address and name for a new group
 * order.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCreateRequest(
    val storeId: Int,
    val hostDeliveryAddressId: Int?,
    val name: String
) : Parcelable
