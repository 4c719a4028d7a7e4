/*
 * Holds a promotion's note, its price before and after as ready strings, and an ItemLine summary;
 * @Parcelize generates the Parcelable code, so it can be put in a Bundle.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutBinSegmentPromotion(
    val note: String,
    val priceWithoutPromotion: String,
    val priceWithPromotion: String,
    val summary: List<ItemLine>
) : Parcelable
