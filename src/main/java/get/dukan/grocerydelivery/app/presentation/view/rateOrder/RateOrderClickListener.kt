/*
 * Routes a button tap to the rating fragment by the action code given at construction: SUBMIT
 * hides the keyboard and then asks the fragment to send the rating, while CANCEL or any other code
 * pops back one screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.hideKeyboard
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment.Companion.CANCEL
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment.Companion.SUBMIT

class RateOrderClickListener(
    private val fragment: RateOrderFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickAction) {
            SUBMIT -> {
                fragment.hideKeyboard()
                fragment.submitOrderRating()
            }
            CANCEL -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
