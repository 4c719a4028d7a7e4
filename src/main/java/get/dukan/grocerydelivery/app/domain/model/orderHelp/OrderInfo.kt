/*
 * Parcelable order summary whose item count and cost are strings; both ETA fields may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderInfo(
    val orderCode: String,
    val numberOfItems: String,
    val totalCost: String,
    val etaTitle: String?,
    val eta: String?
) : Parcelable
