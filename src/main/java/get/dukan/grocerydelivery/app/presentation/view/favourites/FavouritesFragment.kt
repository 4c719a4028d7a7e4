/*
 * Shows the signed-in user's favourite stores in a paged list, logs analytics for rows as they
 * come into view, and applies removals made on other screens. onViewCreated wires the adapter, the
 * listeners and the view-model observers. It then either renders the stores the view model has
 * cached or, for non-guest users, asks for a page through viewModel.getFavourites(). renderStores
 * appends each batch to the adapter, and the scroll listener calls logVisibleItems whenever
 * scrolling stops. An NYBus subscription, registered in onStart and released in onDestroy, records
 * a removed store id that onResume later drops from cachedStores.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.hide
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentFavouritesBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouritesFragment : BaseFragment() {
    lateinit var binding: FragmentFavouritesBinding
    lateinit var adapter: FavouritesAdapter
    val viewModel by viewModel<FavouritesViewModel>()
    /**
     * Only grows: once a position is logged it is not logged again while this fragment instance
     * lives.
     */
    val trackedPositions = mutableSetOf<Int>()
    /**
     * An empty string means no removal is pending; the bus handler writes it and onResume consumes
     * it.
     */
    var pendingRemovalId: String = ""

    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FavouritesFragmentCallbacks(this))

    /**
     * Logs only when scrolling settles to idle, so one fling gives one event rather than one per
     * frame; the list must use a LinearLayoutManager or the cast throws.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                logVisibleItems(layoutManager)
            }
        }
    }

    /**
     * The range runs from the first to the last visible position, so rows that are only partly
     * shown count too. For example, if positions 2 to 5 are visible and {0,1,2,3} are tracked,
     * then 4 and 5 are logged; NO_POSITION (-1) is filtered out.
     */
    fun logVisibleItems(linearLayoutManager: LinearLayoutManager) {
        val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        val fullyVisibleItems = listOf(firstVisibleItemPosition..lastVisibleItemPosition).flatten()
            .filter { !trackedPositions.contains(it) && it != RecyclerView.NO_POSITION }
        if (fullyVisibleItems.isNotEmpty()) {
            val visibleStores =
                viewModel.cachedStores.value?.filterIndexed { index, _ -> fullyVisibleItems.contains(index) }
            val list = mutableListOf<FirebaseHelper.ItemModel>()
            visibleStores?.onEachIndexed { i, it ->
                val item = FirebaseHelper.ItemModel().apply {
                    this.itemId = it.id.toString()
                    // The analytics name is preferred over the display name, and truncation runs
                    // only when one of them is non-null.
                    this.name = (it.analyticsName ?: it.name)?.let { name -> truncateText(name) }
                    this.vendorId = it.vendorId.toString()
                    this.deliveryTime = it.orderDeliveryTime
                    fullyVisibleItems.getOrNull(i)?.let { position ->
                        this.position = position.toString() + ",0"
                    }
                }
                list.add(item)
            }
            val bundle = Bundle()
            val items = list.map { FirebaseHelper.toItemBundle(
                item = it
            ) }.toTypedArray()
            bundle.putParcelableArray("items", items)
            bundle.putString("item_list_name", "Favourites")
            bundle.putString("item_list_id", "vendor-favourites-list")
            bundle.putString("collection_type", "single_item")
            bundle.putString("item_type", "vendor")
            FirebaseHelper.logEvent(data = bundle, name = "view_item_list")
            // Marked only after the event is sent, so an empty selection leaves nothing marked.
            trackedPositions.addAll(fullyVisibleItems)
        }
    }

    fun renderStores(favouriteStores: List<FavouriteStore>) {
        // The empty state shows only when the first page is empty; an empty later page keeps the
        // rows already shown.
        if (favouriteStores.isEmpty() && viewModel.page == 1) {
            showEmptyState()
        } else {
            binding.apply {
                noFavouriteContainer.visibility = View.GONE
                favouritesSwipeToRefreshLayout.visibility = View.VISIBLE
                myFavouritesRecyclerView.post(FavouritesLayoutSetter(this@FavouritesFragment))
            }
        }
        binding.favouritesSwipeToRefreshLayout.isRefreshing = false
        // Appends rather than replaces, so passing stores that are already listed would show them
        // twice.
        adapter.favourites.addAll(favouriteStores)
        adapter.notifyDataSetChanged()
    }

    fun showEmptyState() {
        binding.noFavouriteContainer.visibility = View.VISIBLE
        binding.favouritesSwipeToRefreshLayout.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_favourites, group, false)
        // binding must be set here because onViewCreated and the other handlers use it straight
        // away.
        binding = FragmentFavouritesBinding.bind(inflate)
        return binding.root
    }

    /**
     * Pairs with the registration in onStart on the same channel.
     */
    override fun onDestroy() {
        NYBus.get().unregister(this, "SHOULD_REMOVE_ITEM_FROM_FAVOURITE_SCREEN_CHANNEL")
        super.onDestroy()
    }

    override fun onResume() {
        // drop the store that was removed from favourites on another screen
        if (pendingRemovalId.isNotBlank()) {
            // A non-numeric id is ignored. An id that is not in the cache still reaches setValue(value).
            pendingRemovalId.toIntOrNull()?.let { intId ->
                viewModel.cachedStores.run {
                    value?.indexOfFirst { it.id == intId }?.let { absoluteIndex ->
                        if (absoluteIndex != -1) {
                            // For example, if pendingRemovalId is "42" and the store with id 42
                            // sits at index 3, it is removed there.
                            value?.removeAt(absoluteIndex)
                        }
                        // Re-posts the same list after changing it in place, so the cachedStores
                        // observer sees the change.
                        setValue(value)
                    }
                }
            }
            // Cleared so that the removal applies only once.
            pendingRemovalId = ""
        }
        super.onResume()
        EventLogger.logScreenView("favourite_stores")
    }

    override fun onStart() {
        NYBus.get().register(this, "SHOULD_REMOVE_ITEM_FROM_FAVOURITE_SCREEN_CHANNEL")
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        binding.toolbar.title.text = getString(R.string.favourites)
        // fails early when the fragment is not attached
        requireContext()
        adapter = FavouritesAdapter(
            arrayListOf(),
            FavouritesActionHandler(this, 0),
            FavouritesActionHandler(this, 1)
        )
        binding.myFavouritesRecyclerView.adapter = adapter
        binding.favouritesSwipeToRefreshLayout.setOnRefreshListener(FavouritesFragmentCallbacks(this))
        binding.goHomeButton.setOnClickListener(FavouritesNavigationClickListener(this, 0))
        binding.skipLoginPlaceHolder.signUpButton.setOnClickListener(FavouritesNavigationClickListener(this, 1))
        binding.myFavouritesRecyclerView.setOnLoadMoreListener(object :
            InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is increased before the fetch; renderStores reads it to tell a first
                // page from a later one.
                viewModel.page++
                viewModel.getFavourites()
            }
        })
        binding.myFavouritesRecyclerView.addOnScrollListener(scrollListener)
        // Each observer gets this fragment and a distinct index.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 4)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 5)))
        binding.toolbar.backImage.setOnClickListener(FavouritesNavigationClickListener(this, 2))
        viewModel.loading.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 6)))
        viewModel.storesLiveData.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 0)))
        viewModel.cachedStores.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 1)))
        viewModel.itemRemovedEvent.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 2)))
        viewModel.redirectEvent.observe(viewLifecycleOwner, Observer(FavouritesUiActions(this, 3)))
        // When the view is recreated with stores already cached, they are rendered without a new
        // request, and redirectEvent is not set.
        viewModel.cachedStores.value?.let {
            renderStores(it)
            return
        }
        val isGuestUser = viewModel.userInteractor.isGuest()
        // redirectEvent receives the guest flag either way; only non-guest users go on to fetch
        // favourites.
        viewModel.redirectEvent.setValue(isGuestUser)
        if(isGuestUser) return
        viewModel.getFavourites()
    }

    @Subscribe(channelId = ["SHOULD_REMOVE_ITEM_FROM_FAVOURITE_SCREEN_CHANNEL"], threadType = NYThread.MAIN)
    fun shouldRemoveFavouriteItemById(item: String) {
        pendingRemovalId = item
    }

}
