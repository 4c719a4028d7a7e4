/*
 * An ordered product's variant with its chosen options, whose names OrderProduct joins into a
 * description.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductVariant(
    val id: String,
    val name: String,
    val orderProductId: String,
    val options: List<OrderProductOption>,
) : Parcelable
