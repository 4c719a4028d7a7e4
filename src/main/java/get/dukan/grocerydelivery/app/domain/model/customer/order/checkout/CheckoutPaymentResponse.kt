/*
 * Parcelable checkout payment settings: embedded credit card support as a ChoiceOption, not a
 * Boolean, plus the credit card method's id, title and status.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.enum_.ChoiceOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentResponse(
    val isEmbeddedCreditCardSupported : ChoiceOption,
    val creditCardPaymentMethodId : Int,
    val creditCardPaymentMethodTitle: String,
    val status: ActiveStatus,
) : Parcelable {
}
