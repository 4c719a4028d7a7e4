/*
 * Pairs a content type with a content model so both travel together as one Parcelable.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpContent(
    val type: OrderHelpContentType,
    val content: OrderHelpContentModel
): Parcelable
