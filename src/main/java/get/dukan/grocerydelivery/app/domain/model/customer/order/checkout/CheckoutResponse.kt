/*
 * Holds the checkout state for an order (store availability, scheduling limits, item lines,
 * payments, wallet and promotions) as a Parcelable value that can be passed between Android
 * components, and derives two flags from it.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable

import com.dallevik.core.enum_.ChoiceOption

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCheckout

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutResponse(
    val storeIsOpen: Boolean,
    val menuAllowScheduledOrders: Boolean,
    val menuAllowInstantOrders: Boolean,
    val minScheduleInterval: Int,
    val maxScheduleInterval: Int,
    val orderDeliveryTime: String,
    val itemLines: List<ItemLine>,
    val paymentMethods: List<CheckoutPaymentMethod>?,
    val errors: CheckoutError?,
    val hasReachedMinOrderAmount: Boolean,
    val totalPay: Double,
    val itemsTotal: Double,
    val customerToPay: Double?,
    val prizeCampaign: CheckoutPrizeCampaign?,
    val checkoutWallet: CheckoutWallet?,
    val unlimited: UnlimitedCheckout,
    val payment: CheckoutPaymentResponse,
    val cashbacks: List<String>?,
    val promotion: CheckoutBinSegmentPromotion?,
    val timezone: String
) : Parcelable {
    /**
     * True only when scheduled orders are allowed and instant ones are not; scheduled=true with
     * instant=false gives true, while both true gives false.
     */
    fun allowOnlyScheduledOrders(): Boolean =
        menuAllowScheduledOrders && !menuAllowInstantOrders


    /**
     * Read from the nested payment response on each access, so any ChoiceOption other than YES
     * counts as unsupported.
     */
    val isEmbeddedCreditCardSupported: Boolean
        get() = payment.isEmbeddedCreditCardSupported == ChoiceOption.YES
}
