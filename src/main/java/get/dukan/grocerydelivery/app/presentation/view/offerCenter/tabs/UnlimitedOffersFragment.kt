/*
 * Shows the unlimited-offers tab: a single endlessly scrolling list of stores with pull to
 * refresh, fed by the activity-scoped OfferCenterViewModel through its own unlimited page counter
 * and events. After the view's first layout it sets the adapter, listeners and observers, and then
 * requests the first page. Later loads come from reaching the list's end or from a refresh. The
 * loading event toggles the shimmer and the list, the store event fills the adapter and switches
 * between the list and the empty state, and messages appear as toasts.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedOffersBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterViewModel
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferStoreAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UnlimitedOffersFragment : BaseFragment() {

    lateinit var binding: FragmentUnlimitedOffersBinding

    /**
     * Taken from the activity, so it is the same instance the regular-offers tab uses; only the
     * unlimited counters and events are used here.
     */
    val viewModel: OfferCenterViewModel by lazy {
        requireActivity().getViewModel<OfferCenterViewModel>()
    }

    val storesAdapter by lazy {
        OfferStoreAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentUnlimitedOffersBinding.inflate(inflater,container,false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The setup runs once, after the view's first layout. A page the pager scrolls in is laid
        // out by the pager alone: no layout pass of the window follows for a global layout listener.
        view.doOnLayout {
                with(binding){
                    // Adding adapters
                    offerStoresRecyclerView.adapter = storesAdapter

                    // Load More listener
                    offerStoresRecyclerView.setOnLoadMoreListener(object :
                        com.dallevik.core.component.InfiniteScrollingRecyclerView.OnLoadMoreListener {
                        override fun onLoadMore() {
                            viewModel.apply {
                                // The page is raised before the request, e.g. page 0 becomes 1, so
                                // each load asks for the following page.
                                unlimitedPage += 1
                                loadUnlimitedOfferStores()
                            }
                        }
                    })

                    // Pull to refresh listener
                    swipeRefreshLayout.setOnRefreshListener {

                        viewModel.apply {
                            // Page 0 restarts the list from its beginning.
                            unlimitedPage = 0
                            loadUnlimitedOfferStores()
                        }
                    }
                    // Store click listener
                    storesAdapter.onStoreClick = {
                        findNavController().navigate(
                            UnlimitedOffersFragmentDirections.actionGlobalStoreInfoFragment(storeId = it.id.toString())
                        )
                    }
                    // Return to home button click listener
                    emptyStateLayout.returnHomeButton.setOnClickListener {
                        findNavController().navigate(
                            UnlimitedOffersFragmentDirections.actionUnlimitedOffersFragmentDestToHomeFragmentDest()
                        )
                    }

                    // Live data events
                    viewModel.messageEvent.observe(viewLifecycleOwner,
                          {
                            // Any message value is shown through string templating; the regular
                            // tab shows the same event as a snackbar.
                            Toast.makeText(requireActivity(), "$it", Toast.LENGTH_LONG).show()

                        })

                    viewModel.unlimitedLoadingEvent.observe(viewLifecycleOwner, {
                        // true hides the list behind the shimmer; false shows the list again and
                        // ends the refresh spinner.
                        if (it) {
                            binding.shimmerFrameLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                        } else {
                            binding.shimmerFrameLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                    )
                    viewModel.unlimitedStoresEvent.observe(viewLifecycleOwner, {
                        if (it?.isNotEmpty() == true) {
                            // A copy is submitted, so the adapter diffs against a new list
                            // instance.
                            storesAdapter.submitList(it.toMutableList())
                        } else {
                            storesAdapter.submitList(emptyList())
                        }

                        // Unlike the regular tab, this switches both ways, so a later non-empty
                        // list hides the empty state again.
                        if (it.isNullOrEmpty()) {
                            binding.emptyStateLayout.root.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                        } else {
                            binding.emptyStateLayout.root.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                        }

                    })
                    // Requested last, so the loading and store observers are already registered
                    // when the first events arrive.
                    viewModel.loadUnlimitedOfferStores()
                }
        }
    }
}
