/*
 * Logs the visible product subcategories once, on the first layout pass with any visible row,
 * through EventLoggerAssistant.logVisibleSubCategories, then detaches. The set it passes on is
 * owned by the caller and keeps the ids already reported, so a new listener built with the same
 * set skips subcategories sent earlier.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.products.ProductSubCategoryAdapter

class SubCategoriesLayoutListener(
    private val recyclerView: RecyclerView,
    private val adapter: ProductSubCategoryAdapter,
    private val menuId: Int,
    private val storeId: Int?,
    private val visibleComplexMenuSubCategories: MutableSet<Any?>,
    private val viewTreeObserver: android.view.ViewTreeObserver
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // findFirstVisibleItemPosition counts partly visible rows. A value of -1 means an empty
        // list or a non-linear manager, and the listener then stays attached.
        val first: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
        if (first != -1) {
            EventLoggerAssistant.logVisibleSubCategories(
                recyclerView,
                adapter,
                menuId,
                storeId,
                visibleComplexMenuSubCategories
            )
            // The view's current observer, as the captured one dies once the view attaches;
            // removing from a dead observer would throw IllegalStateException.
            if (recyclerView.viewTreeObserver.isAlive) {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
