/*
 * Maps the Gson-parsed wallet response (session, payment and list of payment methods) into one
 * domain WalletPaymentMethod by delegating to each nested DTO's own converter.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletPaymentMethod

data class WalletPaymentMethodDto(
    @SerializedName("session")
    val session: SessionDto?,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodsDto>?,
    @SerializedName("payment")
    val payment: WalletPaymentDto
){
    /**
     * The payment is required and always converted, a missing session gives null, and a missing
     * methods list gives an empty list.
     */
    fun toWalletPaymentMethod():WalletPaymentMethod{
        return WalletPaymentMethod(
            session?.toSession(),
            payment.toPayment(),
            paymentMethods?.map { it.toPaymentMethods() }.orEmpty()
        )
    }
}
