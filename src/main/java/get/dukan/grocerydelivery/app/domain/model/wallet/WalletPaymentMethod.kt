/*
 * Groups an optional Session, a WalletPayment and a list of PaymentMethods together.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class WalletPaymentMethod(
    val session: Session?,
    val payment: WalletPayment,
    val paymentMethods: List<PaymentMethods>

)
