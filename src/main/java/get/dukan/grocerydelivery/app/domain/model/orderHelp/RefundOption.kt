/*
 * Parcelable refund choice with header, body text, a type string and a mutable selection flag.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RefundOption(
    val header: String,
    val body: String,
    val refundType: String,
    var isSelected: Boolean = false
) : Parcelable
