package get.dukan.grocerydelivery.app.presentation.util

import android.content.Context
import com.dallevik.core.util.formatPrice
import get.cari.bestfooddelivery.app.R

/**
 * Hands [onFormatted] whether the delivery is free and the text to show: "free" when the fee is
 * zero or the store delivers free, else the fee in the store's country currency.
 */
fun formatDeliveryFee(
    context: Context,
    deliveryFee: Float,
    countryCode: String?,
    isFreeDelivery: Boolean,
    onFormatted: (Boolean, String) -> Unit,
) {
    if (deliveryFee == 0f || isFreeDelivery) {
        onFormatted(true, context.getString(R.string.free))
    } else {
        onFormatted(false, formatPrice(countryCode, deliveryFee.toDouble()))
    }
}
