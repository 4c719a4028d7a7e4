/*
 * One side of a price row, holding its text value plus color and style enums, made Parcelable
 * through @Parcelize.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceItemLineSide(
    val color: OrderLineColor,
    val style: OrderLineStyle,
    val value: String
): Parcelable
