/*
 * Parcelable wrapper around one non-null restoreId string, so it can be put in a Bundle or Intent.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.freshChat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderFreshChat(
    val restoreId: String,
): Parcelable
