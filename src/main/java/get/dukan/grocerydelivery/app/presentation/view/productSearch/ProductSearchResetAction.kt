/*
 * Resets the results view after a list update: it scrolls to the top once per query change, then
 * hides the empty state and shows the list.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.view.View

class ProductSearchResetAction(private val fragment: ProductSearchFragment):Function0<Unit> {
  override fun invoke() {
    if (fragment.queryChanged) {
      fragment.binding.recyclerSearchProducts.scrollToPosition(0)
      // Cleared so that later updates do not scroll back to the top until the flag is set again.
      fragment.queryChanged = false
    }
    fragment.binding.emptySearchContainer.visibility = View.GONE
    fragment.binding.recyclerSearchProducts.visibility = View.VISIBLE
  }
}
