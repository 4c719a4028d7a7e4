package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

/**
 * The charge the payment dialog shows for the chosen plan: the charge before and after a voucher
 * (equal without one), the charge's description now and before the voucher, and whether a voucher
 * may be entered.
 */
data class UnlimitedPaymentSession(
    val unlimitedPlanTitle: String?,
    val currentSubTotal: String,
    val subTotal: String,
    val paymentDetails: Pair<String?, String?>?,
    val applyPromoCodeVisible: Boolean
)
