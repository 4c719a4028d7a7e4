/*
 * Fades the store screen's closed notice out and the toolbar title in as the app bar collapses.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class StoreDetailsAppBarListener(val fragment: StoreDetailsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offset runs from 0 when expanded to minus the scroll range; with range 400, offset -50
        // gives closed-text alpha 0.5.
        fragment.binding.closedText.alpha = 1f - abs((verticalOffset * 4).toFloat() / appBarLayout.totalScrollRange)
        fragment.binding.toolBar.titleTextView.alpha = abs((verticalOffset * 3).toFloat() / appBarLayout.totalScrollRange)
    }
}
