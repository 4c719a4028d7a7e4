/*
 * Parcelable promo code: Int id, with nullable code text and description.
 */
package get.dukan.grocerydelivery.app.domain.model.promocode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCode(
    val id: Int,
    val promoCode: String?,
    val description: String?
): Parcelable
