/*
 * Shows the cashback tab of the offer center as a paged list of stores. The page number, the loads
 * and the events all come from the OfferCenterViewModel held by the parent fragment. All wiring
 * happens once, on the view's first layout: it resets the page to one, sets the adapter and the
 * load-more and refresh listeners, observes the view model, then starts the first load. The page
 * number decides what happens: page one shows a shimmer and replaces the list, while later pages
 * show a pagination bar and append. A failed load shows a message and steps the page back.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import get.dukan.grocerydelivery.app.databinding.FragmentCashbackOffersBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterFragmentDirections
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterViewModel
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferStoreAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class CashbackOffersFragment : BaseFragment() {
    
    val viewModel by lazy {
        // requireParentFragment throws if this fragment has no parent fragment, so this value may
        // only be read once the fragment is attached inside one.
        requireParentFragment().getViewModel<OfferCenterViewModel>()
    }
    
    val adapter: OfferStoreAdapter by lazy {
        OfferStoreAdapter()
    }
    
    lateinit var binding: FragmentCashbackOffersBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCashbackOffersBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the listeners and
                    // observers below are set up once per view.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    
                    with(binding) {
                        // A new view starts again from page one, so a redelivered page replaces
                        // the list instead of being appended.
                        viewModel.cashbackPage = 1
                        viewModel.cashbackStores.clear()
                        with(offerStoresRecyclerView) {
                            adapter = this@CashbackOffersFragment.adapter
                            setOnLoadMoreListener(
                                object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
                                    override fun onLoadMore() {
                                        // The page is raised before the load starts. A failure
                                        // reported through messageEvent lowers it again, for
                                        // example from 2 back to 1.
                                        viewModel.cashbackPage++
                                        viewModel.loadCashbackOfferStores()
                                    }
                                },
                            )
                        }
                        swipeRefreshLayout.setOnRefreshListener {
                            // The pull spinner is hidden at once, and loading is shown by the
                            // shimmer or pagination bar. The load starts again from page one.
                            swipeRefreshLayout.isRefreshing = false
                            viewModel.cashbackPage = 1
                            viewModel.cashbackStores.clear()
                            // Clears any last-page mark set by an earlier empty page, so scrolling
                            // can load more again.
                            offerStoresRecyclerView.setIsLastPage(false)
                            viewModel.loadCashbackOfferStores()
                        }
                        // Opens the store details destination with the tapped store's id.
                        adapter.onStoreClick = {
                            findNavController().navigate(
                                OfferCenterFragmentDirections.offerCenterToDetails(it.id),
                            )
                        }
                        
                        emptyStateLayout.returnHomeButton.setOnClickListener {
                            // The return-home button in the empty state goes back through the host
                            // activity, if one is attached.
                            activity?.onBackPressed()
                        }
                        
                        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
                            paginationProgressBar.visibility = View.GONE
                            offerStoresRecyclerView.setIsLoading(false)
                            // Page 1 is never lowered, so a failed first load stays on page 1. A
                            // failure while loading page 3 sets the page to 2, and the next scroll
                            // raises it to 3 again.
                            if (viewModel.cashbackPage > 1) {
                                viewModel.cashbackPage--
                            }
                            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
                        }
                        
                        viewModel.cashbackLoadingEvent.observe(viewLifecycleOwner) { loading ->
                            // The first page uses the shimmer, later pages the pagination bar
                            if (viewModel.cashbackPage == 1) {
                                // While the first page loads, the list and the empty state are
                                // both hidden behind the shimmer.
                                if (loading) {
                                    shimmerFrameLayout.showShimmer(true)
                                    listOf(
                                        offerStoresRecyclerView,
                                        emptyStateLayout.root,
                                    ).onEach { it.visibility = View.GONE }
                                    return@observe
                                }
                                shimmerFrameLayout.hideShimmer()
                                // Both are shown again when loading ends, and the stores observer
                                // then hides the one that does not apply.
                                listOf(
                                    offerStoresRecyclerView,
                                    emptyStateLayout.root,
                                ).onEach { it.visibility = View.VISIBLE }
                                return@observe
                            }
                            
                            if (loading) {
                                paginationProgressBar.visibility = View.VISIBLE
                                return@observe
                            }
                            paginationProgressBar.visibility = View.GONE
                        }
                        
                        viewModel.cashbackStoresEvent.observe(viewLifecycleOwner) { stores ->
                            if (viewModel.cashbackPage == 1) {
                                emptyStateLayout.root.visibility = View.GONE
                                if (stores.isEmpty()) {
                                    offerStoresRecyclerView.visibility = View.GONE
                                    emptyStateLayout.root.visibility = View.VISIBLE
                                    return@observe
                                }
                                
                                adapter.submitList(stores)
                                return@observe
                            }
                            
                            // An empty later page marks the list's last page and clears its
                            // loading flag. For example, if page 4 brings no stores, the list
                            // keeps what it already has.
                            if (stores.isEmpty()) {
                                offerStoresRecyclerView.also {
                                    it.setIsLoading(false)
                                    it.setIsLastPage(true)
                                }
                                return@observe
                            }
                            
                            adapter.submitList(
                                adapter.differ.currentList.toMutableList().apply {
                                    addAll(stores)
                                },
                            )
                            offerStoresRecyclerView.setIsLoading(false)
                        }
                        
                        // The first load starts with the page reset to one, so its results take
                        // the page-one path in the observers above.
                        viewModel.loadCashbackOfferStores()
                    }
                }
            },
        )
    }
    
}
