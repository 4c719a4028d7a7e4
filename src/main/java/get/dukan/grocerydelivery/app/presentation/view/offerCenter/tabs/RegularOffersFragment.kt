/*
 * Shows the regular-offers tab: a horizontal row of category labels above an endlessly scrolling
 * list of stores. Both are fed by an OfferCenterViewModel taken from the activity, so its page
 * counter, current category id and events are shared with every other user of that activity's
 * instance. All wiring waits for the view's first global layout and then runs once. Picking a
 * label, reaching the list's end or pulling to refresh each asks the view model to load stores for
 * a category and page. The fragment reacts only through the observed loading, store-list and
 * message events, which switch between the shimmer, the list and the empty state.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentRegularOffersBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterViewModel
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferLabelPayload
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferLabelsAdapter
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferStoreAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegularOffersFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, as it is lateinit.
     */
    lateinit var binding: FragmentRegularOffersBinding

    /**
     * Resolved on first use and scoped to the activity, not to this fragment, so the sibling offer
     * tabs work on the same instance.
     */
    val viewModel: OfferCenterViewModel by lazy {
        requireActivity().getViewModel<OfferCenterViewModel>()
    }

    /**
     * Stays null when the view model has no labels; the labels recycler then gets a null adapter,
     * and the safe calls below skip.
     */
    private var labelsAdapter: OfferLabelsAdapter? = null
    val storesAdapter by lazy {
        OfferStoreAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentRegularOffersBinding.inflate(inflater,container,false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        with(binding){
            // Defer the setup until the view has been laid out
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first, so later layout passes don't register the adapters, listeners
                    // and observers again; each extra pass would otherwise add another set of
                    // observers.
                    view.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // Adding adapters
                    this@with.offerStoresRecyclerView.adapter = storesAdapter

                    // Resolve labels
                    if (viewModel.getOfferLabels().isEmpty()) {
                        // No labels: load stores without a category
                        viewModel.loadRegularOfferStores(null)
                    } else {
                        // Set adapter
                        labelsAdapter = OfferLabelsAdapter(
                            requireContext(),
                            viewModel.getOfferLabels(),
                            viewModel.categoryId
                        ) { id: Int, position: Int ->
                            with(binding) {

                                // The shimmer shows at once, before the view model's loading event
                                // arrives.
                                shimmerFrameLayout.visibility = View.VISIBLE
                                // Previous category id
                                val previousCategoryId = viewModel.categoryId
                                // previousCategoryId is read before this call, so the label
                                // deselected below is the one that was current when the tap
                                // happened, whatever this call changes.
                                viewModel.resetLabelsPaginator(id)
                                // The old label and the new one each get a selection-change
                                // payload, so only those two rows rebind; tapping the already
                                // selected label sends both payloads to the same row.
                                labelsAdapter?.changeItem(
                                    previousCategoryId,
                                    OfferLabelPayload.CHANGE_SELECTION
                                )
                                labelsAdapter?.changeItem(
                                    id,
                                    OfferLabelPayload.CHANGE_SELECTION
                                )
                                // Request stores
                                viewModel.loadRegularOfferStores(id)
                                // Scroll to the selected label
                                offerLabelsRecyclerView.smoothScrollToPosition(position)
                            }
                        }
                    }
                    // Only the empty-labels branch requests stores here; with labels, stores are
                    // loaded on a label tap, at the list's end or on refresh.
                    offerLabelsRecyclerView.adapter = labelsAdapter


                    // Scroll to the label of the current category
                    viewModel.categoryId
                        ?.let { categoryId ->
                            labelsAdapter?.labels?.indexOfFirst { categoryId == it.id }
                                ?.takeIf {
                                    // A categoryId missing from the labels gives -1, which is
                                    // dropped here. Example: label ids 3, 7, 9 and categoryId 7
                                    // give position 1.
                                    it != -1
                                }
                        }?.let { position ->
                            offerLabelsRecyclerView.post {
                                // Posted to the recycler's queue, so the scroll runs after the
                                // adapter just set has been laid out.
                                binding.offerLabelsRecyclerView.smoothScrollToPosition(position)
                            }
                        }

                    // Keep the parent from intercepting touches on the labels
                    offerLabelsRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
                            // Called on every touch that reaches the labels, so a horizontal drag
                            // stays with this row instead of being taken by a scrolling parent.
                            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                            // Returning false leaves the events to the recycler's own scrolling.
                            return false
                        }

                        override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
                            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                    })
                    // Load More listener
                    offerStoresRecyclerView.setOnLoadMoreListener(object :
                        com.dallevik.core.component.InfiniteScrollingRecyclerView.OnLoadMoreListener {
                        override fun onLoadMore() {
                            viewModel.apply {
                                // The page is raised before the request, so the load asks for the
                                // next page, e.g. page 2 becomes 3, for the current categoryId,
                                // which may be null.
                                regularPage += 1
                                loadRegularOfferStores(categoryId)
                            }
                        }
                    })

                    // Pull to refresh listener
                    swipeRefreshLayout.setOnRefreshListener {
                        viewModel.apply {
                            // Resetting to page 0 makes the request start the list over for the
                            // current category.
                            regularPage = 0
                            loadRegularOfferStores(categoryId)
                        }
                    }
                    // Store click listener
                    storesAdapter.onStoreClick = {
                        findNavController().navigate(
                            RegularOffersFragmentDirections.actionRegularOffersFragmentDestToHomeFragmentDest(
                                it
                            )
                        )
                    }
                    // Return to home button click listener
                    emptyStateLayout.returnHomeButton.setOnClickListener {
                        findNavController().navigate(
                            RegularOffersFragmentDirections.actionRegularOffersFragmentDestToHomeFragmentDest()
                        )
                    }

                    // Live data events
                    viewModel.messageEvent.observe(viewLifecycleOwner,{
                        // Any message value is shown as its string form, tinted with the app's
                        // overlay color.
                        Snackbar.make(binding.root, it.toString(), Snackbar.LENGTH_LONG).apply {
                            setBackgroundTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.check_map_overlay
                                )
                            )
                        }.show()

                    })

                    viewModel.regularLoadingEvent.observe(viewLifecycleOwner,{
                        // true swaps the list area for the shimmer; false swaps back and also
                        // stops the pull-to-refresh spinner.
                        if (it) {
                            binding.shimmerFrameLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                        } else {
                            binding.shimmerFrameLayout.visibility = View.GONE
                            binding.swipeRefreshLayout.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    })
                    viewModel.regularStoresEvent.observe(viewLifecycleOwner,{
                        if (it?.isNotEmpty() == true) {
                            // A copy is submitted, so the adapter diffs against a new list
                            // instance rather than the one the view model holds.
                            storesAdapter.submitList(it.toMutableList())
                        } else {
                            storesAdapter.submitList(emptyList())
                        }

                        // The empty state also hides the labels, so no other category can be
                        // picked from it. The list decides it: the adapter swaps an emptied list
                        // in only after its diff has run.
                        if (it.isNullOrEmpty()) {
                            // A null list counts as empty.
                            binding.emptyStateLayout.root.visibility = View.VISIBLE
                            binding.swipeRefreshLayout.visibility = View.GONE
                            binding.offerLabelsRecyclerView.visibility = View.GONE
                        }

                    })
                }
            })

        }
    }
}
