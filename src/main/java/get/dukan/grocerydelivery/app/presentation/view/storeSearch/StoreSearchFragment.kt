/*
 * Runs the store search screen. Typed text is debounced and sent to the view model, and its
 * LiveData results fill two lists: a horizontal list of verticals and a vertical list of store
 * content blocks. The view binding is created once and kept, so adapter setup, the search flow and
 * the vertical seeding run only after onCreateView has just inflated it. LiveData observers and
 * scroll listeners are attached on every onViewCreated. The view model holds the current query and
 * page; reaching the list end bumps the page and searches the stored query again, and each idle
 * scroll collects visible store blocks whose IDs are not in seenStoreIds.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.getQueryTextChangeStateFlow
import com.dallevik.core.util.showKeyboard
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentStoreSearchBinding
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter.StoreSearchVerticalsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreSearchFragment : BaseFragment() {

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to the fragment's ViewModelStore
     * and keeps its query, page and lists across view recreation.
     */
    val viewModel: StoreSearchViewModel by viewModel()
    /**
     * Store IDs, kept as strings, that captureImpressions leaves out; cleared whenever a new
     * non-empty query is searched.
     */
    private val seenStoreIds = mutableSetOf<String>()

    /**
     * Supplies the verticals used to seed the vertical list when the view model has none yet.
     */
    private val navArgs: StoreSearchFragmentArgs by navArgs()

    lateinit var legoComponentsAdapter: LegoComponentsAdapter
    lateinit var verticalsAdapter: StoreSearchVerticalsAdapter
    lateinit var binding: FragmentStoreSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // fragment's whole life rather than each view's.
        NYBus.get().register(this, "UPDATE_STORE_SEARCH_FAVOURITE_STATE_CHANNEL")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation; setup only runs for a freshly inflated view
        if (!this::binding.isInitialized) {
            binding = FragmentStoreSearchBinding.inflate(layoutInflater, container, false)
            // Tells onViewCreated to run its one-time setup against this new binding.
            isReady = true
        } else {
            // A reused binding keeps its adapters, click listener and search collector, so
            // onViewCreated skips building them again.
            isReady = false
        }
        return binding.root
    }

    @Subscribe(channelId = ["UPDATE_STORE_SEARCH_FAVOURITE_STATE_CHANNEL"])
    fun addFavouriteItem(favouriteStore: StoreSearchViewModel.FavouriteStore) {
    }

    override fun onDestroy() {
        super.onDestroy()
        NYBus.get().unregister(this, "UPDATE_STORE_SEARCH_FAVOURITE_STATE_CHANNEL")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        EventLogger.logScreenView("store_search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isReady) {
            verticalsAdapter = StoreSearchVerticalsAdapter(
                requireContext(),
                StoreSearchUiHandler(this, 1)
            )
            binding.verticalsRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.verticalsRecyclerView.adapter = verticalsAdapter

            binding.storesRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Click callbacks are split between a few handler classes, each built with this
            // fragment and a number.
            legoComponentsAdapter = LegoComponentsAdapter(
                onBannerClick = StoreSearchUiHandler(this, 8),
                // a highlighted store's block opens that store, as a result's block does
                onVendorClick = { SearchResultActionHandler(this).invoke(it, it.action, it.id) },
                onSearchProductClick = StoreFavouriteOrActionHandler(this, 1),
                onSearchStoreFavouriteClick = StoreFavouriteOrActionHandler(this, 0),
                onSearchStoreClick = StoreSearchUiHandler(this, 0),
                // "View all" after a result's products opens that store, as its block does
                onViewAllProductsClick = StoreSearchUiHandler(this, 0),
                onStoreFavouriteClick = { _, _, _ -> },
                context = context
            )
            binding.storesRecyclerView.adapter = legoComponentsAdapter

        }
        if (isReady) {
            binding.backImageView.setOnClickListener(NavigateUpClickListener(this))
            // Launched in the fragment's lifecycleScope, not the view's, so the collector outlives
            // view recreation and stops only when the fragment falls below CREATED.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    val searchTextFlow = binding.searchEditText.getQueryTextChangeStateFlow()

                    // A pause of 300 ms is needed before a value passes, so typing "milk" quickly
                    // emits only "milk". Exact repeats are dropped, upstream work runs on Default,
                    // and conflate hands a slow collector only the latest text.
                    searchTextFlow.debounce(300).distinctUntilChanged()
                        .flowOn(Dispatchers.Default)
                        .conflate()
                        .collect { query ->
                            val searchText = query.trim()
                            // Clearing the stored query means typing the same text again later
                            // counts as a new search.
                            if (searchText.isEmpty()) {
                                viewModel.searchQuery= ""
                                binding.storesRecyclerView.visibility = View.GONE
                                binding.emptyResultContainer.visibility = View.GONE
                            } else if (searchText != viewModel.searchQuery ) {
                                // Store IDs are forgotten so stores can be captured again for the
                                // new query.
                                seenStoreIds.clear()
                               viewModel.searchHighlights(searchText)
                            }
                        }
                }
            }
            binding.searchEditText.requestFocus()
            showKeyboard()

            // Seeds only when the view model holds no list, so a kept view model keeps its list
            // and selection.
            if (viewModel.verticalList.value.isNullOrEmpty()) {
                // A null verticals argument skips the whole chain and sets nothing. Otherwise
                // premium entries are dropped, the rest are copied into new Vertical objects, and
                // an "all" entry is inserted at index 0.
                navArgs.verticals?.filter { vertical ->
                    !vertical.isPremium()
                }?.map { vertical ->
                    Vertical(
                        id = vertical.id,
                        title = vertical.title,
                        image = vertical.image,
                        action = vertical.action,
                        type = vertical.type
                    )
                }?.onEach { it.isSelected = false }
                    ?.toMutableList()
                    ?.apply {
                        add(
                            0,
                            Vertical.getAllVertical(
                                getString(R.string.all),
                                true
                            )
                        )
                    }?.let {
                        // Every copied vertical was set unselected, so the only entry this can
                        // pick is the inserted one, or null if that is unselected too. The
                        // selection is passed before the list is published to observers.
                        viewModel.selectVertical(it.firstOrNull { it.isSelected })
                        viewModel.verticalList.setValue(it)
                    }
            }
        }

        // Observers are bound to viewLifecycleOwner, which ends with each view, so they are
        // attached again on every onViewCreated, outside the isReady block.
        viewModel.errorEvent.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 2))
        viewModel.messageEvent.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 3))
        viewModel.progressLiveData.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 4))
        viewModel.storeResults.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 5))
        viewModel.verticalList.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 6))
        viewModel.highlightsResult.observe(viewLifecycleOwner, StoreSearchUiHandler(this, 7))
        binding.storesRecyclerView.setOnLoadMoreListener(object: InfiniteScrollingRecyclerView.OnLoadMoreListener{
            override fun onLoadMore() {
                // The page number rises before the stored query is searched again, so the request
                // asks for the next page.
                viewModel.currentPage++
                viewModel.searchStores(viewModel.searchQuery, false)
            }
        })
        binding.storesRecyclerView.addOnScrollListener(scrollListener)
    }


    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated adds
     * it, even though it is declared later.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast relies on the vertical LinearLayoutManager set up for this list in
                // onViewCreated.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                captureImpressions(layoutManager)
            }
        }
    }


    fun captureImpressions(layoutManager: LinearLayoutManager) {
        try {
            // With no visible items both positions are -1, giving the range -1..-1. getOrNull(-1)
            // is null and gets dropped, so nothing is collected.
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            val visibleRange = firstPosition..lastPosition
            // Turns the range into a list of positions; for example, positions 2..5 become 2, 3,
            // 4, 5. Only items that are store results are kept.
            val visibleItems = listOf(visibleRange)
                .flatten()
                .mapNotNull { legoComponentsAdapter.items.getOrNull(it) }
                .filterIsInstance<LegoContentItem.SearchStore>()

            // A store qualifies only if its ID is not yet in seenStoreIds and its indexes.y is not
            // -1.
            val viewableItems = visibleItems.filter { store ->
                !seenStoreIds.contains(store.id.toString()) && store.indexes.y != -1
            }

            if (viewableItems.isNotEmpty()) {
                viewModel
            }
        } catch (e: Exception) {
            // Any failure is reported to Crashlytics with this method's name and the message, then
            // swallowed, so the scroll listener never throws.
            Firebase.crashlytics.recordException(Exception("StoreSearchFragment:captureImpressions(). ${e.message.toString()}"))

        }
    }

}
