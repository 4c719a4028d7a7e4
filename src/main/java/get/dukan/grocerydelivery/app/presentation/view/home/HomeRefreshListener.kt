/*
 * Handles the home swipe-to-refresh gesture: only while the layout reports refreshing, it clears
 * the spinner at once and calls fragment.refresh(true).
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HomeRefreshListener(private val fragment: HomeFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.let {
            if (it.swipeRefreshLayout.isRefreshing) {
                it.swipeRefreshLayout.isRefreshing = false
                fragment.refresh(true)
            }
        }
    }
}
