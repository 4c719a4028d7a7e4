/*
 * Parcelable payment option shown at checkout, with a mutable selection flag that starts false.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import com.dallevik.core.enum_.ActiveStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentMethod(
    val id : Int,
    val name: String,
    val title: String,
    val additionalInfo : String?,
    val status: ActiveStatus,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Computed on each read from status, so Parcelize does not write it to the parcel; only ACTIVE
     * yields true.
     */
    val isActive: Boolean
        get() = status == ActiveStatus.ACTIVE
}
