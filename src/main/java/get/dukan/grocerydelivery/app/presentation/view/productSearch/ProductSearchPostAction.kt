/*
 * Runnable posted by the search fragment: case 0 focuses the search field and opens the keyboard,
 * and any other case logs the rows currently visible.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.util.showKeyboard

class ProductSearchPostAction(
  private val fragment: ProductSearchFragment,
  private val caseId: Int
) : Runnable {
  override fun run() {
    when (caseId) {
      0 -> {
        fragment.binding.searchET.requestFocus()
        fragment.showKeyboard()
      }
      else -> fragment.logVisibleItems(fragment.binding.recyclerSearchProducts.layoutManager as LinearLayoutManager)
    }
  }
}
