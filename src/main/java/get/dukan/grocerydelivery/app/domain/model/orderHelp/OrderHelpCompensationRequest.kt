/*
 * Parcelable compensation request generated through @Parcelize; refundPaymentMethodId is its only
 * var, defaults to -1, and can be reassigned after construction.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import com.dallevik.core.enum_.orderHelp.OrderHelpItemSlugs

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpCompensationRequest(
    val orderId: Int,
    val orderHelpType: OrderHelpItemSlugs,
    var refundPaymentMethodId: Int = -1,
    val description: String?,
    val products: List<OrderHelpCompensationRequestProducts>
) : Parcelable
