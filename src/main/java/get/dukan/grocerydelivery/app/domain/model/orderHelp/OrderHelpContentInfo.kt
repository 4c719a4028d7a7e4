/*
 * Wraps optional help content, which may be null, in a Parcelable holder.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpContentInfo(val orderHelpContent: OrderHelpContent?) : Parcelable
