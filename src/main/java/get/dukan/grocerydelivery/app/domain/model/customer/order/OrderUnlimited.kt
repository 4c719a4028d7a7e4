/*
 * Wraps a list of benefit strings so it can be parceled.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderUnlimited(val benefits: List<String>) : Parcelable
