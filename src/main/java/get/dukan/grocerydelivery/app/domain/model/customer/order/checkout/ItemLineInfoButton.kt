/*
 * A button that holds only optional text; @Parcelize generates its Parcelable code so it can be
 * put in a Bundle.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemLineInfoButton(
    val text: String?
) : Parcelable
