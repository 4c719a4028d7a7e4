/*
 * Posted to the stores list; when run, passes its LinearLayoutManager, if one is set, to the
 * fragment's captureImpressions.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import androidx.recyclerview.widget.LinearLayoutManager

class LayoutManagerRestorer(val fragment: StoreSearchFragment):Runnable {
    override fun run() {
        (fragment.binding.storesRecyclerView.layoutManager as LinearLayoutManager?)?.let { fragment.captureImpressions(it) }
    }

}
