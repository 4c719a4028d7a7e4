/*
 * Copies highlighted banners from live data into the home adapter, replacing the previous list and
 * taking the auto-scroll delay from the rotation period, then redraws only the banner row.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.lifecycle.Observer
import get.dukan.grocerydelivery.app.domain.model.core.HighlightedBanners

class HomeFragmentBannersObserver(private val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a non-null HighlightedBanners, or this cast throws.
        val res = value as HighlightedBanners
        val autoScrollDelay = res.rotationPeriod
        val highlightedBanners = res.banners

        val adapter = fragment.homeMainAdapter
        adapter.highlightedBanners.clear()
        adapter.highlightedBanners.addAll(highlightedBanners)
        adapter.autoScrollDelay = autoScrollDelay
        // Only the item at highlightedBannersPosition is rebound, so the other rows are not
        // redrawn.
        adapter.notifyItemChanged(adapter.highlightedBannersPosition)
    }
}
