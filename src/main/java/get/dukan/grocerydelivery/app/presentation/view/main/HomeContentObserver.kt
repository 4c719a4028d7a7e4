/*
 * Appends each page of home content to the adapter and switches the screen from shimmer to list.
 * An empty page shows the empty-stores state instead. Each call also refreshes app rating
 * availability in the background.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.hide
import kotlinx.coroutines.launch

class HomeContentObserver(private val fragment: HomeFragment) : (List<Any>) -> Unit {
    override fun invoke(homeContent: List<Any>) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
            viewModel.updateAppRatingAvailability()
        }
        // Compares the page size with 20: a page of 12 items sets isPaginating to true, and a page
        // of exactly 20 sets it to false.
        fragment.isPaginating = homeContent.size < 20
        if (homeContent.isEmpty()) {
            fragment.showEmptyStores()
        } else {
            fragment.apply {
                binding.apply {
                    shimmerHome.c()
                    shimmerHome.hide()
                    homeRecyclerView.visibility = View.VISIBLE
                    layoutEmpty.emptyContainer.hide()
                }

                // Items are inserted from the old size onward; with 20 items already shown and 20
                // new ones, positions 20 through 39 are inserted.
                val insertPosition = homeContentAdapter.homeContents.size
                homeContentAdapter.homeContents.addAll(homeContent)
                homeContentAdapter.notifyItemRangeInserted(insertPosition, homeContent.size)
                // isLoading is cleared later, from the view's message queue, after this insertion
                // has been handled.
                binding.homeRecyclerView.post { isLoading = false }
            }
        }
        // Replaces the activity's intent with an empty one, so later reads of
        // requireActivity().intent do not see the launching intent.
        fragment.requireActivity().intent = Intent()
    }
}
