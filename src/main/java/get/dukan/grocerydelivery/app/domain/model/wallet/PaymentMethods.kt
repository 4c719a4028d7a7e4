/*
 * Parcelable payment method with a mutable selection flag, whose availability comes from its
 * ActiveStatus.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import android.os.Parcelable

import com.dallevik.core.enum_.ActiveStatus

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethods(
    val id: Int,
    val name: String,
    val title: String,
    val status: ActiveStatus,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * True only for ACTIVE; any other status counts as inactive.
     */
    fun isActive(): Boolean {
        return status == ActiveStatus.ACTIVE
    }
}
