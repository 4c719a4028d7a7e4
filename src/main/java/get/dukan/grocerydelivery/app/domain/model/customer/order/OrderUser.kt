/*
 * Pairs a user id with an optional name, parcelable between components.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderUser(val id: Int, val name: String?) : Parcelable
