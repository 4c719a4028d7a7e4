/*
 * Reflects loading progress on the home screen. The first page gets full-screen shimmers, and
 * later pages get a small pagination indicator.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.view.View
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

class ProgressObserver(private val fragment: HomeFragment) : (IBaseViewModel.Progress) -> Unit {
    override fun invoke(progress: IBaseViewModel.Progress) {
        // Any value other than PROCESSING clears isLoading and hides the pagination indicator;
        // shimmers are hidden by the content and verticals observers.
        if (progress == IBaseViewModel.Progress.PROCESSING) {
            fragment.apply {
                isLoading = true
                if (viewModel.page == 1) {
                    binding.apply {
                        homeRecyclerView.hide()
                        shimmerHome.visibility = View.VISIBLE

                        // The verticals shimmer starts only while the verticals LiveData has no
                        // value yet, so verticals already loaded stay on screen.
                        if (viewModel.verticals.value == null) {
                            verticalsRecyclerView.hide()
                            shimmerVerticals.visibility = View.VISIBLE
                            shimmerVerticals.b()
                        }

                        shimmerHome.b()
                        layoutEmpty.emptyContainer.hide()
                    }
                } else {
                    binding.paginateLoading.visibility = View.VISIBLE
                }
            }
        } else {
            fragment.apply {
                isLoading = false
                binding.paginateLoading.hide()
            }
        }
    }
}
