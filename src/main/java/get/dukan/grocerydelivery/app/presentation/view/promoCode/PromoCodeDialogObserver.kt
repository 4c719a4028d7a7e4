/*
 * Turns each value from the promo-code dialog's observations into a UI update. The constructor's
 * index decides what the untyped value is cast to: 0 is navigation directions, 1 an error, 2 a
 * loading flag, 3 the offered promotions, and any other index a validated promotion.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.gone
import com.dallevik.core.util.showIf
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import timber.log.Timber

/** Observer shared by the dialog's observations; [index] selects which one it handles. */
class PromoCodeDialogObserver(
    private val fragment: PromoCodeDialogFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // The cast sits outside the try, so a null value or one of another type throws
                // here; only failures from navigate are caught and logged.
                val directions = it as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val error = it as Throwable
                // Ends the loading placeholder and shows the content, with the error's message in
                // the empty-state view.
                fragment.binding.shimmerContainer.stopShimmer()
                fragment.binding.contentContainer.showIf(true)
                fragment.binding.emptyState.visibility = View.VISIBLE
                fragment.binding.emptyState.text = error.message
            }
            // Both cases hide the empty state, so a new load or its end also hides any error
            // message left by index 1.
            2 -> if (it as Boolean) {
                fragment.binding.emptyState.gone()
                fragment.binding.shimmerContainer.startShimmer()
                fragment.binding.contentContainer.showIf(false)
            } else {
                fragment.binding.emptyState.gone()
                fragment.binding.shimmerContainer.stopShimmer()
                fragment.binding.contentContainer.showIf(true)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val promotions = it as List<Promotion>
                // Only the header depends on emptiness; the adapter is still refilled, so an empty
                // list clears the old rows.
                if (promotions.isEmpty()) {
                    fragment.binding.applicablePromoCode.text = fragment.getString(R.string.no_available_offers)
                } else {
                    fragment.binding.applicablePromoCode.text = fragment.getString(R.string.available_offers)
                }
                fragment.adapter.run {
                    this.promotions.clear()
                    this.promotions.addAll(promotions)
                    notifyDataSetChanged()
                }

                // Logging happens after the adapter's list is replaced, with the fragment's
                // tracked items passed along.
                fragment.binding.recyclerPromoCodes.run {
                    EventLoggerAssistant.logVisiblePromoCodes(
                        this,
                        fragment.adapter,
                        fragment.trackedItems
                    )
                }
            }
            else -> {
                // Hands the validated promotion back on PROMO_CODE_CHANNEL and leaves the dialog.
                fragment.postEventAndNavigateBack(it as Promotion, "PROMO_CODE_CHANNEL", true)
            }
        }
    }
}
