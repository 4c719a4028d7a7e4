/*
 * Details of a selected card; every field is nullable, so consumers must handle partly missing
 * card data.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardSelected(
    val cardToken: String?,
    val lastFourDigits: String?,
    val brand: String?,
    val bin: String?,
    val is3dsVerified: Boolean?
) : Parcelable
