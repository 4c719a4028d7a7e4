/*
 * Keeps each rating bar at one star or more. When the bar named by the action code reports a value
 * below 1, the listener sets it back to 1 through the fragment's binding.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import android.widget.RatingBar
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment.Companion.DRIVER_RATING_ACTION
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment.Companion.STORE_RATING_ACTION

class RateOrderRatingListener(
    private val fragment: RateOrderFragment,
    private val ratingAction: Int
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (ratingAction) {
            DRIVER_RATING_ACTION -> {
                // Dragging to 0 or 0.5, for example, resets the bar to 1. A repeat callback with 1
                // changes nothing, so this does not loop.
                if (rating < 1) {
                    fragment.binding.driverRateBar.rating = 1.toFloat()
                }
            }
            STORE_RATING_ACTION -> {
                if (rating < 1) {
                    fragment.binding.storeRateBar.rating = 1.toFloat()
                }
            }
        }
    }
}
