/*
 * Parcelable record of one product flagged at checkout: its id and message, a typed error kind,
 * and an optional integer context value.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import com.dallevik.core.enum_.error.CustomerCheckoutProductsErrorType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutErrorProduct(
    val id : String,
    val error: String,
    val type: CustomerCheckoutProductsErrorType,
    val contextData: Int?
) : Parcelable
