/*
 * Logs the store's visible menu categories once. Registered as a global layout listener, it waits
 * for a layout pass in which the list shows at least one completely visible item. It then hands
 * the list to EventLoggerAssistant.logVisibleCategories and unregisters itself, so later layouts
 * log nothing.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.StoreCategoriesAdapter

class CategoriesLayoutListener(
    private val recyclerView: RecyclerView,
    private val adapter: StoreCategoriesAdapter,
    private val menuId: Int,
    private val storeId: Int,
    private val viewTreeObserver: android.view.ViewTreeObserver
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            val first: Int = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
            // A value of -1 means no item is fully on screen yet, or the manager is not linear;
            // the listener then stays registered for the next pass.
            if (first != -1) {
                EventLoggerAssistant.logVisibleCategories(recyclerView, adapter, menuId, storeId)
                val liveObserver = recyclerView.viewTreeObserver
                if (liveObserver.isAlive) {
                    liveObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }
