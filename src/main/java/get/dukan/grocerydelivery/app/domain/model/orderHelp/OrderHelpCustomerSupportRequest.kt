/*
 * Holds a parcelable customer support request for one order, so it can be passed in an Android
 * Intent or Bundle; only orderId and the request type are required and the other fields default to
 * null.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * refundPaymentMethod and images are var, so they can be set after the request is built.
 */
@Parcelize
data class OrderHelpCustomerSupportRequest(
    val orderId: Int,
    val customerSupportRequestType: String,
    var refundPaymentMethod: String? = null,
    val reason: String? = null,
    val addressId: String? = null,
    val reasonType: String? = null,
    val products: List<OrderHelpCustomerSupportRequestProduct>? = null,
    var images: List<String>? = null
) : Parcelable
