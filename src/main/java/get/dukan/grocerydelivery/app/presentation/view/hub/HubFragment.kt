/*
 * Runs the hub screen, which shows two lists. The upper list uses legoComponentsAdapter and is
 * filled from hubResponseLiveData, with trackable orders added to it. The lower list uses
 * hubContentAdapter and is filled page by page from storesLiveData. The fragment and HubViewModel
 * share page, selectedVertical and storesJob: the scroll listener and resetList set page, and the
 * observers read it to choose between replacing and appending items. The binding and both adapters
 * live as long as the fragment, so a recreated view reuses them and isReady stops input from
 * loading twice. Event-bus channels are registered in onCreate and onStart, and all of them are
 * unregistered in onDestroy.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide
import com.google.android.material.appbar.AppBarLayout
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.databinding.FragmentHubBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.abs

class HubFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {
    val viewModel: HubViewModel by viewModel()
    private val args: HubFragmentArgs by navArgs()
    lateinit var binding: FragmentHubBinding
    /**
     * Set only when the user starts dragging the stores list, and cleared after each pagination
     * check passes. Layout passes or flings alone can therefore not request another page.
     */
    private var userScrolled = false
    /**
     * isLoading and isPaginating mirror the progress observer. While either is true, the scroll
     * listener asks for no further page.
     */
    private var isLoading = false
    private var isPaginating = false
    /**
     * One set is shared by both lists' impression logging. It is cleared in refresh and
     * prepareForVerticalChange.
     */
    internal val loggedItems = mutableSetOf<Any?>()
    private var isAppBarExpanded = true
    /**
     * Both adapters are built by createLegoAdapter with the same click handling. hubContentAdapter
     * backs contentRecyclerView and legoComponentsAdapter backs legoRecyclerView.
     */
    lateinit var hubContentAdapter: LegoComponentsAdapter
    lateinit var legoComponentsAdapter: LegoComponentsAdapter

    /**
     * Added only to contentRecyclerView in setupStoresAdapter, where it drives paging of the
     * stores list.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = (recyclerView.layoutManager) as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val currentItemCount = layoutManager.itemCount
            // Load the next page once the user drags close to the end of a long enough list
            if (!isLoading && !isPaginating && (visibleItemCount + firstVisibleItemPosition) >= (currentItemCount - 10) && firstVisibleItemPosition >= 0 && currentItemCount >= 20 && userScrolled) {
                // Skipped while an earlier stores job is still active. page is raised before
                // getStores is called, so the call and the storesLiveData observer see the new
                // page.
                if (viewModel.storesJob?.isActive != true) {
                    val selectedVertical = viewModel.selectedVertical
                    if (selectedVertical != null) {
                        viewModel.page++
                        viewModel.getStores(selectedVertical)
                    } else {
                        // With no selected vertical, initialVerticalId is the fallback. If that is
                        // null too, nothing loads, but userScrolled is still reset below.
                        viewModel.initialVerticalId?.let {
                            viewModel.page++
                            viewModel.getStores(verticalId = it)
                        }
                    }
                }
                userScrolled = false
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a finger drag counts. SETTLING and IDLE leave the flag as it is.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }
    }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
    }

    /**
     * Looks up the verticals row through the position the adapter stores. If that row is not
     * currently bound, the cast yields null and nothing happens.
     */
    private fun notifyViewAllSelected(vertical: Vertical) {
        legoComponentsAdapter.verticalsListPosition?.let {
            val viewHolder =
                binding.legoRecyclerView.findViewHolderForLayoutPosition(it) as? LegoComponentsAdapter.VerticalsListViewHolder
            viewHolder?.binding?.verticalsView?.onVerticalSelectedFromViewAll(vertical)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Pull to refresh only works while the app bar is fully expanded
        isAppBarExpanded = verticalOffset == 0
        binding.storesSwipeRefreshLayout.isEnabled = isAppBarExpanded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This channel stays registered from creation to onDestroy. The other channels are
        // registered in onStart.
        NYBus.get().register(this, "REFRESH_HOME_CHANNEL")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept across view recreation so the hub keeps its content
        if (!this::binding.isInitialized) {
            binding = FragmentHubBinding.bind(inflater.inflate(R.layout.fragment_hub, container, false))
            // isReady is true only when the binding is first created. onViewCreated uses it to
            // load input, request location and update the device token just once per fragment.
            isReady = true
        } else isReady = false
        return binding.root
    }

    override fun onDestroy() {
        // All four channels are removed together, covering the one from onCreate and the three
        // from onStart.
        NYBus.get().unregister(
            this@HubFragment,
            "POP_ADDRESS_CHANNEL",
            "SELECT_SUB_VERTICAL_CHANNEL",
            "UPDATE_CART",
            "REFRESH_HOME_CHANNEL"
        )
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        NYBus.get().register(this, "POP_ADDRESS_CHANNEL", "SELECT_SUB_VERTICAL_CHANNEL", "UPDATE_CART")
    }

    override fun onStop() {
        // Tracking is switched off while stopped. onResume switches it back on for signed-in users
        // once input has loaded.
        viewModel.handleTrackableOrders(false)
        super.onStop()
    }

    /**
     * Store, hero, wide, matrix and vendor clicks all go through openTarget. Banner clicks go
     * straight to handleUniversalAction, and favourite clicks do nothing. A trackable order click
     * posts directions to messageEvent, whose observer navigates.
     */
    private fun createLegoAdapter(): LegoComponentsAdapter {
        return LegoComponentsAdapter(
            onBannerClick = { handleUniversalAction(it) },
            onVerticalClick = { onVerticalSelected(it) },
            onStoreClick = { store, _ -> openTarget(store.id, store.action) },
            onHeroClick = { store, _ -> openTarget(store.id, store.action) },
            onWideClick = { store, _ -> openTarget(store.id, store.action) },
            onMatrixClick = { store, _ -> openTarget(store.id, store.action) },
            onTrackableOrderClick = {
                viewModel.messageEvent.setValue(NavGraphMainDirections.actionGlobalTrackingFragment(it.id, false))
            },
            onVendorClick = { openTarget(it.id, it.action) },
            onBannerCarouselClick = { item, _ -> handleUniversalAction(item.action) },
            onStoreFavouriteClick = { _, _, _ -> },
            // "View all" on the verticals row opens the all-verticals sheet.
            onSelectionChanged = { HubNavigationAction(this, 2)() },
            context = requireContext()
        )
    }

    /**
     * A non-null action string takes priority. Otherwise the store details screen opens by id, for
     * example id 42 with a null action opens store details for "42".
     */
    fun openTarget(id: Int, targetType: String?) {
        if (targetType != null) {
            handleUniversalAction(targetType)
        } else {
            viewModel.messageEvent.value = NavGraphMainDirections.actionGlobalStoreDetailsFragmentByIds(id.toString(), null)
        }
    }

    /**
     * Every other vertical type resets the list to page 1 and then loads that vertical's stores.
     */
    fun onVerticalSelected(vertical: Vertical) {
        // The fourth vertical type opens its own action instead of filtering the stores
        when (vertical.type.ordinal) {
            3 -> handleUniversalAction(vertical.action)
            else -> {
                resetList()
                viewModel.getStores(vertical)
            }
        }
    }

    private fun setupStoresAdapter() {
        hubContentAdapter = createLegoAdapter()
        binding.contentRecyclerView.adapter = hubContentAdapter
        // Starts at the top, and the pagination listener is attached last.
        binding.contentRecyclerView.scrollToPosition(0)
        binding.contentRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var mStartX: Float = 0F
            private var mStartY: Float = 0F

            // Let the parent take over the gesture once it turns out to be a vertical swipe
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
                // On touch down, the parent may not intercept, so horizontal gestures stay with
                // the list. On a move where vertical travel exceeds horizontal (for example dx 5,
                // dy 20), the parent is allowed to take over.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    mStartX = event.rawX
                    mStartY = event.rawY
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    val deltaX = abs(event.rawX - mStartX)
                    val deltaY = abs(event.rawY - mStartY)
                    if (deltaY > deltaX) {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false means the list itself never claims the gesture here; only the
                // parent's permission changes.
                return false
            }
        })
        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Visible components are logged only once scrolling stops. The shared
                    // loggedItems set is handed in each time.
                    EventLoggerAssistant.logVisibleLegoComponents(
                        binding.contentRecyclerView,
                        hubContentAdapter,
                        loggedItems
                    )
                }
            }
        })
        binding.contentRecyclerView.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedAddress = viewModel.getSavedAddressUseCase.getSavedAddress()
        if (savedAddress == null) {
            // Without a saved address, nothing is wired: no adapters, observers or click listeners
            // are set up.
            return
        }
        if (getView() != null) {
            // The adapters are created once per fragment. A recreated view keeps them, so scroll
            // listeners are not added a second time.
            if (!this::legoComponentsAdapter.isInitialized) {
                legoComponentsAdapter = createLegoAdapter()
                binding.legoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.legoRecyclerView.adapter = legoComponentsAdapter
                binding.legoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            EventLoggerAssistant.logVisibleLegoComponents(binding.legoRecyclerView, legoComponentsAdapter, loggedItems)
                        }
                    }
                })
            }
            if (!this::hubContentAdapter.isInitialized) {
                setupStoresAdapter()
            }
            binding.appbarLayout.addOnOffsetChangedListener(this)
            binding.toolbar.toolbarTitle.text = getString(R.string.deliver_to)
            binding.toolbar.toolbarSubTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.toolbar.toolbarSubTitle.text = viewModel.getSavedAddressLabelUseCase.getLabel()
            FreshChatHelper.updateUserProfile(requireActivity(), viewModel.userInteractor.getUser())
            // Current trackable orders are applied right away, before the observer below is
            // attached.
            viewModel.trackableOrdersLiveData.value?.let {
                updateComponents(it)
            }
            // On first inflation, input loads whether or not location permission is granted. With
            // permission, a location request also runs, and its success callback re-enables pull
            // to refresh and re-reads the address label.
            if (isReady) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (getView() != null) {
                        LocationProvider(requireContext()).getCurrentLocation({
                            binding.storesSwipeRefreshLayout.isEnabled = true
                            binding.toolbar.toolbarSubTitle.text = viewModel.getSavedAddressLabelUseCase.getLabel()
                        }, {})
                    }
                    binding.toolbar.toolbarSubTitle.text = viewModel.getSavedAddressLabelUseCase.getLabel()
                    viewModel.loadInput(args)
                } else {
                    viewModel.loadInput(args)
                }
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                // A value that is not a Throwable, or has no message, shows a dialog with an empty
                // message.
                DialogBuilder.showDialog(requireContext(), message = (it as? Throwable)?.message.orEmpty())?.show()
            }
            // messageEvent values are cast to NavDirections before navigation.
            viewModel.messageEvent.observe(viewLifecycleOwner) { findNavController().navigate(it as NavDirections) }
            viewModel.dialogEvent.observe(viewLifecycleOwner) { (it as? DialogFragment)?.show(childFragmentManager, null) }
            viewModel.getProgress().observe(viewLifecycleOwner) { hubProgress ->
                // A first page shows the shimmer; later pages show the pagination spinner.
                val processing = hubProgress == IBaseViewModel.Progress.PROCESSING
                // Example: PROCESSING on page 1 shows the shimmer. PROCESSING on page 3 shows the
                // spinner. Any other state hides both and lets pagination run again.
                isLoading = processing && viewModel.page == 1
                isPaginating = processing && viewModel.page > 1
                binding.shimmerFrameLayout.isVisible = isLoading
                binding.paginationProgressBar.isVisible = isPaginating
            }
            viewModel.storesLiveData.observe(viewLifecycleOwner) { stores ->
                if (viewModel.page == 1) hubContentAdapter.update(stores) else hubContentAdapter.appendItems(stores)
            }
            viewModel.hubResponseLiveData.observe(viewLifecycleOwner) { hubResponse ->
                binding.hubHeaderShimmerFrameLayout.stopShimmer()
                binding.hubHeaderShimmerFrameLayout.isVisible = false
                binding.legoRecyclerView.isVisible = true
                binding.contentRecyclerView.isVisible = true
                legoComponentsAdapter.update(hubResponse.contentItems.orEmpty())
            }

            viewModel.trackableOrdersLiveData.observe(viewLifecycleOwner) {
                updateComponents(it)
            }

            viewModel.hasContentLiveData.observe(viewLifecycleOwner) {
                // The empty-stores layout is shown exactly when hasContentLiveData is false.
                binding.emptyStoresLayout.root.isVisible = !it
            }

            setOnSafeClickListener({
                findNavController().navigate(HubFragmentDirections.navigateToAddressFragment())
            }, binding.toolbar.addressContainer)

            setOnSafeClickListener({
                findNavController().navigate(HubFragmentDirections.navigateToCartFragment(false, "hub"))
            }, binding.toolbar.cartLayoutContainer)

            binding.toolbar.searchToolbar.setOnClickListener(HubClickListener(this@HubFragment, 0))
            binding.toolbar.backImg.setOnClickListener {
                findNavController().navigateUp()
            }
            binding.storesSwipeRefreshLayout.setOnRefreshListener {
                refresh()
                // The swipe spinner is stopped at once, and loading progress is shown by the
                // shimmers instead.
                binding.storesSwipeRefreshLayout.isRefreshing = false
            }
            // The hub reloads whenever the result "offers_dialog_dismissed" arrives.
            setFragmentResultListener("offers_dialog_dismissed") { _, _ ->
                refresh()
            }
        }
        // Runs only on first inflation and only for signed-in (non-guest) users.
        if (isReady && !viewModel.userInteractor.isGuest()) viewModel.updateDeviceToken()
    }

    /**
     * Before a vertical picked from outside the hub (a link) is shown: the old selection is
     * cleared, so only the new vertical ends up flagged, and its components are logged afresh.
     */
    fun prepareForVerticalChange() {
        viewModel.getVerticals(null)?.forEach { it.isSelected = false }
        viewModel.selectedVertical = null
        loggedItems.clear()
    }

    /**
     * Moves the list back to its top and sets page to 1, so the next storesLiveData value replaces
     * items instead of appending. The adapter's items are cleared directly, which makes the full
     * notify necessary.
     */
    private fun resetList() {
        scrollToTop()
        viewModel.page = 1
        hubContentAdapter.items.clear()
        hubContentAdapter.notifyDataSetChanged()
    }

    @Subscribe(channelId = ["POP_ADDRESS_CHANNEL"])
    fun addressUpdated(address: Address) {
        // Clears the vertical selection like prepareForVerticalChange, then reloads everything.
        // refresh clears loggedItems itself.
        viewModel.getVerticals(null)?.map { it.isSelected = false }
        viewModel.selectedVertical = null
        refresh()
    }

    @Subscribe(channelId = ["SELECT_SUB_VERTICAL_CHANNEL"])
    fun selectVertical(vertical: Vertical) {
        // Steps run in this order: reset to page 1, store the selection, update the "view all"
        // state, load stores, then mark the vertical in the row. Both row lookups do nothing if
        // the verticals row is not bound.
        resetList()
        viewModel.setSelectedVertical(vertical)
        notifyViewAllSelected(vertical)
        viewModel.getStores(vertical)
        legoComponentsAdapter.verticalsListPosition?.let {
            val viewHolder =
                binding.legoRecyclerView.findViewHolderForLayoutPosition(it) as? LegoComponentsAdapter.VerticalsListViewHolder
            viewHolder?.onVerticalClicked(vertical)
        }
    }

    @Subscribe(channelId = ["UPDATE_CART"], threadType = NYThread.MAIN)
    fun onCartUpdated(cartProductsCount: String) {
        // An empty string or a count of 0 or less hides the badge. For example, "3" shows 3 and
        // "0" hides it.
        when {
            cartProductsCount.isEmpty() -> binding.toolbar.cartItemsCounterTextView.hide()
            (cartProductsCount.toInt()) > 0 -> {
                binding.toolbar.cartItemsCounterTextView.updateValue(cartProductsCount)
                binding.toolbar.cartItemsCounterTextView.visibility = View.VISIBLE
            }

            else -> binding.toolbar.cartItemsCounterTextView.hide()
        }
    }

    override fun onPause() {
        // Both shimmers stop while paused. refresh and the progress observer control them again
        // afterwards.
        binding.shimmerFrameLayout.stopShimmer()
        binding.hubHeaderShimmerFrameLayout.stopShimmer()
        super.onPause()
    }

    private fun scrollToTop() {
        binding.contentRecyclerView.scrollToPosition(0)
        // Expanding the app bar also gives a verticalOffset of 0, which re-enables pull to refresh
        // through onOffsetChanged.
        binding.appbarLayout.setExpanded(true)
    }

    /**
     * Puts the screen back into its loading state: the lists are hidden, the header shimmer starts
     * and impressions are cleared. It then refreshes the location and address label, resets to
     * page 1, and calls loadInput in a coroutine after 200 ms.
     */
    internal fun refresh() {
        binding.legoRecyclerView.isVisible = false
        binding.contentRecyclerView.isVisible = false
        binding.hubHeaderShimmerFrameLayout.isVisible = true
        binding.hubHeaderShimmerFrameLayout.startShimmer()
        loggedItems.clear()
        if (view != null) {
            LocationProvider(requireContext()).getCurrentLocation({
                binding.storesSwipeRefreshLayout.isEnabled = true
                binding.toolbar.toolbarSubTitle.text = viewModel.getSavedAddressLabelUseCase.getLabel()
            }, {})
        }
        binding.toolbar.toolbarSubTitle.text = viewModel.getSavedAddressLabelUseCase.getLabel()
        resetList()
        GlobalScope.launch {
            delay(200)
            viewModel.loadInput(args)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view and asks for the cart count on every resume.
        EventLogger.logScreenView("hub")
        viewModel.getCartProductsCountLiveData()
        // Guests have any shown trackable orders cleared and tracking switched off. Signed-in
        // users get tracking switched on once input has loaded.
        if (viewModel.userInteractor.isGuest()) {
            // For guests, the trackable row is emptied only if the adapter exists and knows the
            // row's position.
            if (this::legoComponentsAdapter.isInitialized) {
                legoComponentsAdapter.trackableOrdersPosition?.let {
                    legoComponentsAdapter.trackableOrders = emptyList()
                    legoComponentsAdapter.notifyItemChanged(it)
                }
            }
            viewModel.handleTrackableOrders(false)

        } else if (viewModel.inputLoaded) {
            viewModel.handleTrackableOrders(true)
        }
    }

    /**
     * Only TrackableOrder entries are kept. For example, a list of two orders and one other object
     * shows two orders. The row is redrawn only when its position is known.
     */
    private fun updateComponents(order: List<Any>) {
        // Signed-in users see the given orders in the trackable orders row. Guests have that row
        // emptied instead.
        if (!viewModel.userInteractor.isGuest()) {
            legoComponentsAdapter.run {
                trackableOrders = order.filterIsInstance<TrackableOrder>()
                trackableOrdersPosition?.let { notifyItemChanged(it) }
            }
        } else if (this::legoComponentsAdapter.isInitialized) {
            legoComponentsAdapter.run {
                trackableOrdersPosition?.let {
                    trackableOrders = emptyList()
                    notifyItemChanged(it)
                }
            }
        }
    }
}
