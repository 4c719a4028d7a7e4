/*
 * Parcelable link from a store id to an optional driver chat id.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderChat(
    val storeId: Int,
    val driverChatId: Int?,
): Parcelable
