/*
 * One option chosen on an ordered variant, parcelable so it nests inside OrderProductVariant.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductOption(
    val id: String,
    val name: String,
    val quantity: Int,
    val unitPrice: Double,
) : Parcelable
