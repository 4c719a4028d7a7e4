/*
 * Builds a new home adapter each time a map of paged store data arrives, then attaches it to the
 * main list with a vertical linear layout manager. The adapter's callbacks send vertical and
 * sub-vertical choices, show-all and see-all taps, order-tracking taps and header banner taps back
 * to the fragment, its view model and analytics. See-all taps only log an event. Header banner
 * taps log with isHeader set to true, run the fragment's banner handling, and notify the hosting
 * MainActivity. The adapter is stored on the fragment because the banners observer reads
 * fragment.homeMainAdapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.view.main.adapter.HomeMainAdapter

class HomeFragmentStoresObserver(private val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null map returns early and leaves the current adapter and list untouched.
        val stores = value as Map<Int, PagingData<Store>>? ?: return
        // Falls back to a page size of 10 when the view model has no display count.
        val pageSize = fragment.viewModel.verticalsDisplayCount ?: 10
        fragment.homeMainAdapter = HomeMainAdapter(
            stores = stores,
            pageSize = pageSize,
            verticalClickListener = { vertical -> fragment.selectVertical(vertical, null) },
            subVerticalClickListener = { subVertical ->
                fragment.viewModel.selectedVertical?.let { vertical ->
                    fragment.resetList()
                    // Reached only when a vertical is already selected. The list was reset just
                    // above, and the sub-vertical is applied under that parent vertical.
                    fragment.viewModel.selectVertical(vertical, subVertical)
                    // Logs a select_content event with content type vertical and the sub-vertical
                    // id as item_id.
                    val bundle = Bundle()
                    bundle.putString("content_type", "vertical")
                    bundle.putString("item_id", subVertical.id.toString())
                    FirebaseHelper.logEvent(bundle, "select_content")
                }
            },
            verticalShowAllListener = {
                fragment.viewModel.selectedVertical?.subVerticals?.let { subVerticals ->
                    HomeFragmentDirections.actionHomeFragmentToSubVerticalsDialogFragment(subVerticals.toTypedArray())
                        .apply { fragment.viewModel.navigate(this) }
                }
            },
            storeSeeAllListener = { verticalId ->
                val bundle = Bundle()
                bundle.putString("content_type", "vertical")
                bundle.putString("item_id", verticalId.toString())
                FirebaseHelper.logEvent(bundle, "select_content")
            },
            trackOrderStatusClickListener = { salesId ->
                fragment.viewModel.navigate(
                    HomeFragmentDirections.actionHomeFragmentToTrackingFragment(
                        salesId
                    )
                )
            },
            bannerClickListener = { banner ->
                fragment.viewModel.logEventHighlightedSelection(banner, isHeader = true)
                fragment.handleBannerClick(banner)
                (fragment.requireActivity() as MainActivity).onBannerClicked()
            }
        )
        // A new layout manager is created on every adapter swap.
        fragment.binding.hfRvMain.layoutManager = LinearLayoutManager(fragment.requireContext())
        // Setting the new adapter redraws the whole list from the new paged data.
        fragment.binding.hfRvMain.adapter = fragment.homeMainAdapter
    }
}
