/*
 * A single row with a key, left and right ItemLineSide parts, and a top-border flag with a style.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemLine(
    val hasBorderTop: Boolean,
    val borderStyle: BorderStyle,
    val key: String,
    val left: ItemLineSide,
    val right: ItemLineSide
) : Parcelable
