/*
 * Waits for the first layout pass in which the complex menu's category grid shows a fully visible
 * cell. It then logs the visible categories through
 * EventLoggerAssistant.logVisibleComplexMenuItems and detaches. The caller-owned set passed in
 * records ids already logged, so reusing it across listeners keeps each category reported once.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreCategoryAdapter

class ComplexMenuItemsLayoutListener(
    private val recyclerView: RecyclerView,
    private val adapter: StoreCategoryAdapter,
    private val menuId: String?,
    private val storeId: String?,
    private val visibleComplexMenuSubCategories: MutableSet<Any?>,
    private val viewTreeObserver: android.view.ViewTreeObserver
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val first: Int = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        if (first != -1) {
            EventLoggerAssistant.logVisibleComplexMenuItems(
                recyclerView,
                adapter,
                menuId,
                storeId,
                visibleComplexMenuSubCategories
            )
            // Removing itself here makes the log a one-shot. Without it, every later layout would
            // call the assistant again, and only the shared set would stop repeats.
            val currentObserver = recyclerView.viewTreeObserver
            if (currentObserver.isAlive) {
                currentObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
