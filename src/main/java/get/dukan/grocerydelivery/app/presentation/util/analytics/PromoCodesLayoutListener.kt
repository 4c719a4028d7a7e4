/*
 * Logs the visible promo codes once, on the first layout pass where the promo list has any visible
 * row, via EventLoggerAssistant.logVisiblePromoCodes, then unregisters itself.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromoCodeAdapter

class PromoCodesLayoutListener(
    private val recyclerView: RecyclerView,
    private val adapter: PromoCodeAdapter,
    private val visiblePromotions: MutableSet<Any?>,
    private val viewTreeObserver: android.view.ViewTreeObserver
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // A partly visible first row is enough here, unlike the category and product
            // listeners, which wait for a completely visible item.
            val first: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
            if (first != -1) {
                EventLoggerAssistant.logVisiblePromoCodes(recyclerView, adapter, visiblePromotions)
                if (recyclerView.viewTreeObserver.isAlive) {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }
