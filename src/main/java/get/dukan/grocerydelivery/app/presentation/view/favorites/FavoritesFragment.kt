/*
 * Shows the customer's favourite stores in a paged list. The first page loads with a shimmer
 * placeholder and later pages with a progress bar; the screen also has an empty state and a login
 * prompt for guests. The view model's LiveData drives the rows: onRefreshFavorites replaces the
 * adapter contents, onScrollFavorites appends a page and onDeleteItemFromAccount removes one row.
 * A removal that arrives on the NYBus channel is only stored, then applied to the cached list in
 * onResume. Taps and newly visible rows are logged through FirebaseHelper, and shownItemIds keeps
 * each position from being logged as viewed twice.
 */
package get.dukan.grocerydelivery.app.presentation.view.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentFavoritesBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.setNavigationResult
import get.dukan.grocerydelivery.app.presentation.util.toAnalyticsName
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FavoritesFragment : BaseFragment() {
    private lateinit var adapter: FavoritesAdapter
    private val viewModel: FavoritesViewModel by viewModel()
    /**
     * Adapter positions already logged as viewed. This fragment only adds to the set and never
     * clears it, so after a refresh those positions are not logged again.
     */
    private val shownItemIds = mutableSetOf<Int>()

    private lateinit var binding: FragmentFavoritesBinding

    /**
     * Store id received from the bus, held as text until the next onResume; blank means no removal
     * is pending.
     */
    private var removeItemId = ""

    /**
     * Initialised as a property so registration happens before the fragment is created, as the
     * Activity Result API requires; results are handled by FavoritesFragmentCallback.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FavoritesFragmentCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        NYBus.get().register(this, "SHOULD_REMOVE_ITEM_FROM_FAVORITE_SCREEN_CHANNEL")
        super.onStart()
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, "SHOULD_REMOVE_ITEM_FROM_FAVORITE_SCREEN_CHANNEL")
        super.onDestroy()
    }

    /**
     * Only records the id; the list is edited later in onResume, once this screen is in front
     * again.
     */
    @Subscribe(channelId = "SHOULD_REMOVE_ITEM_FROM_FAVORITE_SCREEN_CHANNEL", threadType = NYThread.MAIN)
    fun shouldRemoveFavoriteItemById(favoriteItemId: String) {
        removeItemId = favoriteItemId
    }

    override fun onResume() {
        if (removeItemId.isNotBlank()) {
            // A non-numeric id gives null here, so nothing is removed and only the pending id is
            // cleared.
            val storeId = removeItemId.toIntOrNull()
            if (storeId != null) {
                val livedata = viewModel.onRefreshFavorites.value
                if (livedata != null) {
                    val index = livedata.indexOfFirst { it.id == storeId }
                    // The item may already have been removed on an earlier resume
                    if (index >= 0) {
                        viewModel.onRefreshFavorites.value?.removeAt(index)
                    }
                    // Reassigning the same list makes LiveData notify observers, and the
                    // onRefreshFavorites observer rebuilds the adapter from it. Example: cached
                    // ids [5, 9, 12] and removeItemId "9" give index 1, so the adapter is refilled
                    // with [5, 12].
                    viewModel.onRefreshFavorites.value = viewModel.onRefreshFavorites.value
                }
            }
            // Cleared whether or not a matching store was found, so a stale id is not retried.
            removeItemId = ""
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBaseObservers(viewModel)


        binding.toolbar.toolBarTitle.text = getString(R.string.favourites)

        // Fails early when the fragment is not attached to a context
        requireContext()
        // The first lambda handles a tap: it logs select_item and posts a navigation to the store
        // details. The second passes the store id and row to the view model, and the deletion
        // result comes back through onDeleteItemFromAccount.
        adapter = FavoritesAdapter(mutableListOf(),
            { favoriteStore, position ->
                val bundle = Bundle()
                val itemModel = FirebaseHelper.ItemModel().apply {
                    id = favoriteStore.id.toString()
                    name = (favoriteStore.analyticsName ?: favoriteStore.name).toAnalyticsName()
                    brandId = favoriteStore.vendorId.toString()
                    // Row position plus a fixed column; the third row gives "2,0".
                    this.position = "$position,0"
                }
                bundle.putParcelableArray("items", arrayOf(FirebaseHelper.getItemBundle(itemModel, true)))
                bundle.putString("item_list_name", "Favorites")
                bundle.putString("item_list_id", "vendor-favorites-list")
                bundle.putString("item_type", "vendor")
                FirebaseHelper.logEvent(bundle, "select_item")
                // Posted rather than navigated directly, so the navigateToDirection observer
                // performs the navigation.
                viewModel.navigateToDirection.postValue(
                    FavoritesFragmentDirections.actionFavoritesFragmentToStoreDetailsFragment(favoriteStore.id.toString(), null, null, null, false)
                )
            },
            { storeId, itemPosition ->
                viewModel.deleteItemFromFavorites(storeId, itemPosition)
            })
        binding.myFavoritesRecyclerView.adapter = adapter
        binding.favoritesSwipeToRefreshLayout.setOnRefreshListener(FavoritesFragmentCallback(this))
        binding.goHomeButton.setOnClickListener {
            findNavController().navigate(FavoritesFragmentDirections.actionFavoritesFragmentToMainGraph())
        }
        binding.skipLoginPlaceHolder.loginTextView.setOnClickListener {
            viewModel.onLoginClicked()
        }
        binding.myFavoritesRecyclerView.setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before loading because the refreshIsLoading observer checks
                // currentPage to choose between the shimmer and the progress bar.
                viewModel.currentPage++
                viewModel.loadFavorites()
            }
        })
        binding.myFavoritesRecyclerView.addOnScrollListener(scrollListener)

        // NavController.navigate throws when the action is not valid from the current destination;
        // the exception is logged instead of crashing, for example on a repeated tap.
        viewModel.navigateToDirection.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        viewModel.displayError.observe(viewLifecycleOwner) {
            // The dialog is cancelable only when the error does not require leaving the screen;
            // when it does, closing the dialog navigates up.
            DialogBuilder.createErrorDialog(requireContext(), !ErrorBehaviorHelper.shouldNavigateBack(it), message = it.message) {
                try {
                    if (ErrorBehaviorHelper.shouldNavigateBack(it))
                        findNavController().navigateUp()
                } catch (e: Exception) {

                }
            }.show()
        }

        binding.toolbar.toolBarBackImageView.setOnClickListener {
            findNavController().navigateUp();
        }
        viewModel.refreshIsLoading.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) {
                // Page 1 hides the list behind the full shimmer; any later page keeps the rows
                // visible and shows only the pagination bar.
                if (viewModel.currentPage == 1) {
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visibility = View.VISIBLE
                    binding.paginationProgressBar.hide()
                    binding.favoritesSwipeToRefreshLayout.hide()
                } else {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.hide()
                    binding.paginationProgressBar.visibility = View.VISIBLE
                }
            } else {
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.hide()
                binding.paginationProgressBar.hide()
            }
        }

        viewModel.onScrollFavorites.observe(viewLifecycleOwner) { stores ->
            binding.myFavoritesRecyclerView.onItemsLoaded(stores.size)
            updateFavorites(stores)
        }

        viewModel.onRefreshFavorites.observe(viewLifecycleOwner) { stores ->
            adapter.items.clear()
            updateFavorites(stores)
        }

        viewModel.onDeleteItemFromAccount.observe(viewLifecycleOwner) { event ->
            adapter.items.removeAt(event.first)
            adapter.notifyItemRemoved(event.first)
            if (adapter.items.isEmpty()) {
                showEmptyState()
            }
            setNavigationResult(event.second.toString(), "REMOVE_FAVORITE_ITEM_FROM_ACCOUNT_CHANNEL", false)
        }

        viewModel.onShouldShowSkipLoginContainer.observe(viewLifecycleOwner) {
            binding.skipLoginPlaceHolder.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // When the view is recreated and the view model still holds a list, the rows are shown
        // from that cache without reloading. Otherwise guests get the login prompt and signed-in
        // users start the first load.
        viewModel.onRefreshFavorites.value?.let { updateFavorites(it) } ?: run {
            val isGuest = viewModel.sessionManager.isGuestUser()
            viewModel.onShouldShowSkipLoginContainer.value = isGuest
            if (!isGuest) {
                viewModel.loadFavorites()
            }
        }
    }

    private fun updateFavorites(stores: List<FavoriteStore>) {
        // Only an empty first page means there are no favourites; an empty later page just adds
        // nothing.
        if (stores.isEmpty() && viewModel.currentPage == 1) {
            showEmptyState()
        } else {
            binding.noFavoriteContainer.hide()
            binding.favoritesSwipeToRefreshLayout.visibility = View.VISIBLE
            // Deferred until after layout, so the layout manager reports real visible positions.
            binding.myFavoritesRecyclerView.post { trackVisibleItems(binding.myFavoritesRecyclerView.layoutManager as LinearLayoutManager) }
        }
        // Stops the swipe-refresh spinner in both branches.
        binding.favoritesSwipeToRefreshLayout.isRefreshing = false
        adapter.items.addAll(stores)
        adapter.notifyDataSetChanged()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // AbsListView's idle constant has the same value, 0, as RecyclerView's, so this fires
            // when scrolling stops.
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                trackVisibleItems(recyclerView.layoutManager as LinearLayoutManager)
            }
        }
    }

    private fun trackVisibleItems(layoutManager: LinearLayoutManager) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val visibleRange = (firstVisibleItem..lastVisibleItem).toList()
        // With no visible rows both finds return NO_POSITION (-1), so the range is [-1]; the
        // second filter drops it.
        val shownRange = visibleRange.filter { it !in shownItemIds }.filter { it != RecyclerView.NO_POSITION }
        if (shownRange.isNotEmpty()) {
            val items: List<FavoriteStore>? =
                viewModel.onRefreshFavorites.value?.filterIndexed { index, _ -> index in shownRange }
            val bundle = Bundle()
            bundle.putParcelableArray("items", items.orEmpty().mapIndexed { index, favorite ->
                FirebaseHelper.getItemBundle(FirebaseHelper.ItemModel().apply {
                    id = favorite.id.toString()
                    name = (favorite.analyticsName ?: favorite.name).toAnalyticsName()
                    brandId = favorite.vendorId.toString()
                    deliveryTime = favorite.orderDeliveryTime
                    shownRange.getOrNull(index)?.let { position = "$it,0" }
                }, true)
            }.toTypedArray())
            bundle.putString("item_list_name", "Favorites")
            bundle.putString("item_list_id", "vendor-favorites-list")
            bundle.putString("collection_type", "single_item")
            bundle.putString("item_type", "vendor")
            FirebaseHelper.logEvent(bundle, "view_item_list")
            // The positions are marked as shown even when no cached list was available to log
            // them.
            shownItemIds.addAll(shownRange)
        }
    }

    /**
     * Only swaps the list container for the empty view; the skip-login placeholder and loading
     * indicators are left as they are.
     */
    private fun showEmptyState() {
        binding.noFavoriteContainer.visibility = View.VISIBLE
        binding.favoritesSwipeToRefreshLayout.hide()
    }

}
