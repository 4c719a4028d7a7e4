/*
 * When home main becomes hidden, clears the vertical list and selection and redraws the adapter
 * item at index verticalsViewType. It also stops the vertical shimmer and shows the empty-stores
 * state. A true value changes nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import com.dallevik.core.util.hide

class HomeMainResetObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isHomeMainVisible: Boolean) {
        if (!isHomeMainVisible) {
            fragment.apply {
                homeMainAdapter.apply {
                    verticals.clear()
                    selectedVertical = null
                    notifyItemChanged(verticalsViewType)
                }
                binding.apply {
                    shimmerVerticals.c()
                    shimmerVerticals.hide()
                }
                showEmptyStores()
            }
        }
    }
}
