/*
 * Logs a store menu's visible products once, after the first layout pass that shows a completely
 * visible product. It picks the layout manager that matches the adapter: linear for the simple
 * vertical adapter and grid for the simple grid adapter. For ProductAdapter it picks linear when
 * columnCount is 1 and grid otherwise. It then hands everything to
 * EventLoggerAssistant.logVisibleProducts and detaches.
 */
package get.dukan.grocerydelivery.app.presentation.util.analytics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.products.ProductAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuProductsGridAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuProductsVerticalAdapter

class ProductsLayoutListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView,
    private val columnCount: Int,
    private val menuId: Int,
    private val storeCurrency: String?,
    private val visibleProducts: MutableSet<Any?>,
    private val viewTreeObserver: android.view.ViewTreeObserver
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // An unknown adapter, or a manager that fails its cast, gives null here, so first becomes
        // -1 and the listener waits for later layouts without logging.
        val layoutManager = when (adapter) {
            is SimpleMenuProductsVerticalAdapter -> recyclerView.layoutManager as? LinearLayoutManager
            is SimpleMenuProductsGridAdapter -> recyclerView.layoutManager as? GridLayoutManager
            is ProductAdapter -> if (columnCount == 1) recyclerView.layoutManager as? LinearLayoutManager else recyclerView.layoutManager as? GridLayoutManager
            else -> null
        }
        val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1

        if (first != -1) {
            EventLoggerAssistant.logVisibleProducts(adapter, layoutManager, columnCount, menuId, storeCurrency, visibleProducts)
            // Removed from the view's current observer, as the captured one dies once the view
            // attaches; the isAlive check avoids IllegalStateException.
            if (recyclerView.viewTreeObserver.isAlive) {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
