/*
 * Parcelable price row pairing a key and top-border flag with separate left and right sides.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceItem(
    val hasBorderTop: Boolean,
    val key: String,
    val left: PriceItemLineSide,
    val right: PriceItemLineSide
): Parcelable
