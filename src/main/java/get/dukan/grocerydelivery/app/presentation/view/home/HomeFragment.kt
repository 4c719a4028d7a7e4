/*
 * Shows the home screen: a toolbar with the saved address, search, cart and assistant entry, above
 * a recycler list of content blocks fed by HomeViewModel. The binding is inflated once and reused
 * when the view is recreated, and the inherited isReady flag records whether the current view is
 * fresh, so the adapter and scroll listeners are only attached the first time. Content, trackable
 * orders, errors and navigation arrive as LiveData from the view model and are observed against
 * the view lifecycle. NYBus channels deliver address changes, refresh requests, cart counts and
 * deferred actions. REFRESH_HOME_CHANNEL is registered in onCreate, the rest in onStart, and all
 * of them are unregistered in onDestroy.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.hide
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import com.skydoves.balloon.Balloon
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.databinding.FragmentHomeBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.util.isLocationEnabled
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.marketRating.MarketRatingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Silences lint for the location lookups made through LocationProvider in onViewCreated and
 * refresh.
 */
@SuppressLint("MissingPermission")
class HomeFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin and tied to this fragment's ViewModelStore, so cached
     * homeContent survives view recreation.
     */
    val viewModel by viewModel<HomeViewModel>()
    var skipAddressCheck = false
    /**
     * Kept across view recreations, because onCreateView inflates only while this is still
     * uninitialised and otherwise returns the same root.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Created only in onViewCreated on a fresh inflation; updateLegoItems and onResume check
     * isInitialized before touching it.
     */
    lateinit var legoComponentsAdapter: LegoComponentsAdapter
    /**
     * Dismissed by the scroll listener whenever the list scrolls down while the balloon is
     * showing.
     */
    internal var balloon: Balloon? = null
    /**
     * Tracks whether the list offset is zero, so the logo animation plays once on leaving the top
     * and resets once on returning.
     */
    private var isAtTop = true

    /**
     * Handed to EventLoggerAssistant on every idle scroll and emptied by refresh, so a reload
     * starts logging with an empty set.
     */
    val viewedItems = mutableSetOf<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the refresh channel is registered here, at creation, so refresh posts reach the
        // fragment even while it is stopped; the other channels are registered in onStart.
        val bus = NYBus.get()
        val channels = arrayOf("REFRESH_HOME_CHANNEL")
        bus.register(this, *channels)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // On the first call the binding is inflated and isReady is set; on later calls the
        // existing root comes back with isReady false, which tells onViewCreated not to build a
        // second adapter or add duplicate scroll listeners.
        return if (!::binding.isInitialized) {
            isReady = true
            binding = FragmentHomeBinding.inflate(inflater, container, false)
            binding.root
        } else {
            isReady = false
            binding.root
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved address, none of the view setup, observers or listeners below are
        // installed.
        if (viewModel.getSavedAddressUseCase.getSavedAddress() != null) {
            if (this.view != null) {
                if (isReady) {
                    // Store, hero, wide, matrix and vendor clicks all go to onStoreClicked, which
                    // prefers the item's action over its id; the favourite toggle callback is a
                    // no-op here.
                    legoComponentsAdapter = LegoComponentsAdapter(
                        onBannerClick = { HomeActionHandler(this, 1).invoke(null, it) },
                        onVerticalClick = { HomeStoreActionHandler(this, 1).invoke(it.id, it.title, it.action) },
                        onStoreClick = { store, _ -> onStoreClicked(store.id, store.action) },
                        onHeroClick = { store, _ -> onStoreClicked(store.id, store.action) },
                        onWideClick = { store, _ -> onStoreClicked(store.id, store.action) },
                        onMatrixClick = { store, _ -> onStoreClicked(store.id, store.action) },
                        onTrackableOrderClick = {
                            HomeFragmentCallback(this, HomeFragmentCallback.ActionType.NAV_TO_TRACKING).invoke(it.id)
                        },
                        onVendorClick = { onStoreClicked(it.id, it.action) },
                        onBannerCarouselClick = { item, _ -> HomeActionHandler(this, 1).invoke(null, item.action) },
                        // the favourites swimlane: a store opens by its action, "View all" opens the favourites
                        onFavouriteStoreClick = { handleUniversalAction(it) },
                        onViewAllFavouritesClick = { viewModel.messageEvent.value = ActionOnlyNavDirections(R.id.favouritesFragment) },
                        onStoreFavouriteClick = { _, _, _ -> },
                        context = requireContext()
                    ).also {
                        binding.homeRecyclerView.adapter = it
                    }
                    binding.run {
                        // Each time scrolling settles to SCROLL_STATE_IDLE, the visible components
                        // are logged against viewedItems.
                        homeRecyclerView.addOnScrollListener(object :
                            RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int,
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    EventLoggerAssistant.logVisibleLegoComponents(
                                        homeRecyclerView,
                                        legoComponentsAdapter,
                                        viewedItems
                                    )
                                }
                            }
                        })
                    }
                }

                binding.toolbar.run {
                    toolbarTitle.text = getString(R.string.deliver_to)
                    toolbarSubTitle.run {
                        paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        text = viewModel.getSavedAddressLabelUseCase.getLabel()
                    }
                }
                FreshChatHelper.updateUserProfile(requireActivity(), viewModel.userInteractor.getUser())
                // Applies the orders already held by the view model right away, before the
                // observers below are attached.
                val trackableOrders = viewModel.trackableOrders.value as List<TrackableOrder>?
                trackableOrders?.let { updateLegoItems(it) }

                // With nothing loaded yet, a granted fine-location permission leads to a location
                // lookup whose success path ends in onSuccess, while a failed lookup loads content
                // directly; without the permission content loads at once. Cached content is
                // redrawn only for a fresh view, since a reused view still shows it.
                if (viewModel.homeContent.value == null) {
                    val fine_location_permission = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                    if (fine_location_permission == PackageManager.PERMISSION_GRANTED) {
                        if (this.view != null) {
                            LocationProvider(requireContext()).getCurrentLocation({ onSuccess(it, true) }, { onError(it); viewModel.loadInput() })
                        }
                    } else {
                        viewModel.loadInput()
                    }
                } else {
                    if (isReady) {
                        (viewModel.homeContent.value as LegoResponse?)?.let(::showLegoResponse)
                    }
                }

                // Errors first stop the shimmer and the pull-to-refresh spinner, then go to the
                // error callback.
                viewModel.errorEvent.observe(viewLifecycleOwner) {
                    onError(it as? Throwable)
                    HomeFragmentCallback(this, HomeFragmentCallback.ActionType.SHOW_ERROR).invoke(it)
                }

                // Only NavDirections values navigate; the spinner is stopped first so it is not
                // left running behind the new screen.
                viewModel.messageEvent.observe(viewLifecycleOwner) {
                    (it as? NavDirections)?.let { directions ->
                        onMessage(directions)
                        HomeFragmentCallback(this, HomeFragmentCallback.ActionType.NAVIGATE).invoke(directions)
                    }
                }
                // PROCESSING shows the loading state; every other progress value hides it.
                viewModel.getProgress().observe(viewLifecycleOwner) { onProgressUpdate(it == IBaseViewModel.Progress.PROCESSING) }
                // Non-TrackableOrder entries are dropped before the adapter sees the list.
                viewModel.trackableOrders.observe(viewLifecycleOwner) { updateLegoItems(it.filterIsInstance<TrackableOrder>()) }
                viewModel.showAppRating.observe(viewLifecycleOwner, ::showAppRating)

                viewModel.homeContent.observe(viewLifecycleOwner, HomeFragmentCallback(this, HomeFragmentCallback.ActionType.LEGO_DATA)::invoke)
                // refresh posts true here; the cast gives null, so onError(null) still hides the
                // shimmer and ends the refresh spinner.
                viewModel.errorEvent2.observe(viewLifecycleOwner) { onError(it as? Throwable) }

                binding.run {
                    // The address and cart containers use the project's setOnSafeClickListener,
                    // while the search field and the logo both open search.
                    setOnSafeClickListener({ navigateToAddressesSheet() }, toolbar.addressContainer)
                    toolbar.searchToolbar.setOnClickListener { openSearchScreen(it) }
                    setOnSafeClickListener({ showCart() }, toolbar.cartLayoutContainer)
                    toolbar.logoImageView.setOnClickListener { openSearchScreen(it) }
                    // Clearing isReady before refresh keeps later onViewCreated-style checks from
                    // treating the current view as fresh.
                    swipeRefreshLayout.setOnRefreshListener {
                        isReady = false
                        refresh(showLoading = true)
                    }
                    // Added only on a fresh inflation. Example: the offset goes from 0 to 120
                    // while isAtTop is true, so the logo animation plays and isAtTop becomes
                    // false; further scrolls with a positive offset change nothing until the
                    // offset is 0 again, which rewinds the logo.
                    if (isReady) homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (dy > 0) {
                                balloon?.let {
                                    if (it.isShowing) {
                                        it.dismiss()
                                    }
                                }
                            }
                            val scrollY = recyclerView.computeVerticalScrollOffset()
                            if (scrollY > 0 && isAtTop) {
                                isAtTop = false
                                toolbar.logoImageView.playAnimation()
                            } else if (scrollY == 0 && !isAtTop) {
                                isAtTop = true
                                resetLoadingAnimation()
                            }
                        }
                    })

                }
                // The services sheet hands back the chosen service's link, which opens here.
                setFragmentResultListener("all_services_dialog_dismissed") { _, bundle ->
                    bundle.getString("action_url")?.takeIf { it.isNotEmpty() }?.let { handleUniversalAction(it) }
                }
            }
            // Only on a fresh view: logged-in users have their device token updated, and the home
            // nav-bar event is sent for every user.
            if (isReady) {
                if (!viewModel.userInteractor.isGuest()) {
                    viewModel.updateDeviceToken()
                }
                PushwooshLogger.logInAppEvent("mobile_customer_nav_bar_home", viewModel.userInteractor.getUser()?.uuid)
                Timber.i("pushwoosh nav bar home event logged")
            }
        }
    }

    private fun navigateToAddressesSheet() {
        viewModel.navigateToAddressesSheet()
    }

    /**
     * An action always takes priority. Without one, storeId 42 becomes
     * actionGlobalStoreDetailsFragmentByIds("42", null) and is posted to messageEvent, so it goes
     * through the observer that stops the spinner and navigates.
     */
    fun onStoreClicked(storeId: Int, universalAction: String?) {
        if (universalAction != null) {
            handleUniversalAction(universalAction)
            return
        }
        viewModel.messageEvent.setValue(
            NavGraphMainDirections.actionGlobalStoreDetailsFragmentByIds(storeId.toString(), null),
        )
    }

    @Subscribe(channelId = ["POP_ADDRESS_CHANNEL"])
    fun addressUpdated(address: Address) {
        // Asks the account screen to refresh, then updates the location banner.
        NYBus.get().post("", "REFRESH_ACCOUNT_CHANNEL")
        HomeFragmentCallback(this, HomeFragmentCallback.ActionType.UI_UPDATE_LOCATION_BANNER).invoke(true)
        // log add shipping info
        address.id?.let {
            val addressId = it.toString()
            EventLogger.logAddShippingInfo(addressId, viewModel.userInteractor.getUser()?.uuid, address.areaId, address.lat, address.lng)
        }
        // Reloads without the loading indicator.
        refresh(false)

    }

    /**
     * Assistant settings are applied only when the response carries them; the visibility follows
     * their enable flag, and each call replaces the click listener.
     */
    fun showLegoResponse(it: LegoResponse) {
        it.configurationData?.aiAssistantConfigurations?.let { aiAssistantConfigurations ->
            binding.toolbar.hintTextView.text = aiAssistantConfigurations.hint
            binding.toolbar.aiContainer.isVisible = aiAssistantConfigurations.enable

            binding.toolbar.aiContainer.setOnClickListener {
                // The assistant opens through its universal action.
                handleUniversalAction(aiAssistantConfigurations.action)
            }

        }

        // Non-empty content fills the adapter, swaps the shimmer and empty state for the list, and
        // starts the auto-refresh of trackable orders. Empty content shows the empty-stores layout
        // and leaves the auto-refresh untouched.
        if (it.contentItems.isNotEmpty()) {
            legoComponentsAdapter.update(it.contentItems)
            // post queues the impression check on the view's thread, so it runs after this call
            // returns rather than before the updated items are laid out.
            binding.homeRecyclerView.post(ImpressionRunnable(this))
            binding.homeRecyclerView.visibility = View.VISIBLE
            binding.emptyStoresLayout.root.visibility = View.GONE
            binding.homerShimmerLayout.visibility = View.GONE
            binding.homerShimmerLayout.stopShimmer()
            viewModel.refreshTrackableOrders(shouldAutoRefresh = true)

        } else {
            binding.homeRecyclerView.visibility = View.GONE
            binding.homerShimmerLayout.stopShimmer()
            binding.homerShimmerLayout.visibility = View.GONE
            binding.emptyStoresLayout.root.visibility = View.VISIBLE
        }
    }

    @Subscribe(channelId = ["SHOW_ADDRESSES_SHEET"])
    fun showAddressesSheet(
        @Suppress("UNUSED_PARAMETER")
        key: String,
    ) {
        // Navigates to main only when device location is turned off; otherwise the event does
        // nothing.
        if (!requireContext().isLocationEnabled()) {
            viewModel.navigateToMain()
        }
    }

    @Subscribe(channelId = ["REFRESH_HOME_CHANNEL"])
    fun onRefreshScreen(
        @Suppress("UNUSED_PARAMETER")
        key: String,
    ) {
        // Reloads with the loading indicator shown.
        refresh(true)
    }

    override fun onDestroy() {
        val bus = NYBus.get()
        val channels = arrayOf(
            "POP_ADDRESS_CHANNEL", "REFRESH_HOME_CHANNEL",
            "SHOW_ADDRESSES_SHEET", "UPDATE_CART", "HUB_MOSAIC_CHANNEL"
        )
        // Covers the channel registered in onCreate and the four registered in onStart.
        bus.unregister(this, *channels)
        super.onDestroy()
    }

    @Subscribe(channelId = ["HUB_MOSAIC_CHANNEL"], threadType = NYThread.MAIN)
    fun onLegoActionEvent(event: String) {
        // The action waits 500 ms in lifecycleScope, so it is dropped if the fragment is destroyed
        // before then.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                handleUniversalAction(event)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val bus = NYBus.get()
        // REFRESH_HOME_CHANNEL is left out because onCreate already registered it.
        val channels = arrayOf(
            "POP_ADDRESS_CHANNEL",
            "SHOW_ADDRESSES_SHEET", "UPDATE_CART", "HUB_MOSAIC_CHANNEL"
        )
        bus.register(this, *channels)
    }

    override fun onResume() {
        super.onResume()
        EventLogger.logScreenView("home")
        viewModel.getCartProductsCountLiveData()

        // For guests, the trackable-orders row is emptied, but only when the adapter exists and
        // knows that row's position, and the auto-refresh is stopped.
        if (viewModel.userInteractor.isGuest()) {
            if (::legoComponentsAdapter.isInitialized) {
                legoComponentsAdapter.trackableOrdersPosition?.run {
                    legoComponentsAdapter.trackableOrders = emptyList()
                    legoComponentsAdapter.notifyItemChanged(this.toInt())
                }
            }
            viewModel.refreshTrackableOrders(false)
        } else {
            // For logged-in users, the auto-refresh resumes only when the view model is
            // initialized and its content has items, matching the condition under which
            // showLegoResponse starts it.
            if (viewModel.initialized) {
                val items = (viewModel.homeContent.value as LegoResponse?)?.contentItems
                if (!items.isNullOrEmpty()) {
                    viewModel.refreshTrackableOrders(true)
                }
            }

        }

    }

    override fun onStop() {
        // Stops the trackable-order auto-refresh while the screen is not visible; onResume or
        // showLegoResponse restart it.
        viewModel.refreshTrackableOrders(false)
        super.onStop()
    }

    /**
     * For a logged-in user the orders are copied into the adapter, and only that row is redrawn.
     * For example, a position of 2 triggers notifyItemChanged(2). For a guest the row is cleared
     * instead, and nothing happens while the adapter is not yet created.
     */
    fun updateLegoItems(trackableOrders: List<TrackableOrder>) {
        if (!viewModel.userInteractor.isGuest() && ::legoComponentsAdapter.isInitialized) {
            legoComponentsAdapter.trackableOrders = trackableOrders.toMutableList()
            legoComponentsAdapter.trackableOrdersPosition?.let {
                legoComponentsAdapter.notifyItemChanged(it.toInt())
            }
        } else if (::legoComponentsAdapter.isInitialized) {
            legoComponentsAdapter.trackableOrdersPosition?.let {
                legoComponentsAdapter.trackableOrders = emptyList()
                legoComponentsAdapter.notifyItemChanged(it.toInt())
            }
        }

    }

    private fun onProgressUpdate(it: Boolean) {
        if (it) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Resets the screen state: scrolls to the top and clears the viewed set. It then requests
     * content along two paths: once through a coroutine after 200 ms, and again through onSuccess
     * when a location fix arrives and an address is saved.
     */
    fun refresh(showLoading: Boolean) {
        isReady = false
        viewedItems.clear()
        binding.homeRecyclerView.scrollToPosition(0)
        // Delivered to the errorEvent2 observer, which hides the shimmer and spinner.
        viewModel.errorEvent2.postValue(true)
        if (view != null) {
            LocationProvider(requireContext()).getCurrentLocation({ onSuccess(it, showLoading) }, { onError(it) })
        }
        GlobalScope.launch {
            delay(200)
            viewModel.loadInput()
        }


    }

    /**
     * The throwable is not inspected, so a null argument behaves the same as a real error.
     */
    private fun onError(e: Throwable?) {
        binding.homerShimmerLayout.stopShimmer()
        binding.homerShimmerLayout.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Only stops the refresh spinner; the directions themselves are handled by the callback in the
     * observer.
     */
    private fun onMessage(
        @Suppress("UNUSED_PARAMETER")
        directions: NavDirections,
    ) {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    @Subscribe(channelId = ["UPDATE_CART"], threadType = NYThread.MAIN)
    fun onCartUpdated(cartProductsCount: String) {
        // The count must be empty or an integer string, since toInt throws NumberFormatException
        // otherwise. For example, "3" shows a badge of 3, while "" or "0" hides it.
        if (cartProductsCount.isEmpty()) {
            binding.toolbar.cartItemsCounterTextView.hide()
        } else {
            if (cartProductsCount.toInt() > 0) {
                binding.toolbar.cartItemsCounterTextView.updateValue(cartProductsCount)
                binding.toolbar.cartItemsCounterTextView.visibility = View.VISIBLE
            } else {
                binding.toolbar.cartItemsCounterTextView.hide()
            }
        }
    }


    /**
     * Rewinding progress to 0 makes the next playAnimation start from the first frame.
     */
    fun resetLoadingAnimation() {
        binding.toolbar.logoImageView.run {
            cancelAnimation()
            progress = 0f

        }
    }

    private fun onSuccess(location: Location, showLoading: Boolean) {
        // The fix goes through the deep-link check and then the far-away / persist logic of
        // HomeLocationCallback; content for a saved address loads right after.
        HomeLocationCallback(this, showLoading).invoke(location)
        if (viewModel.getSavedAddressUseCase.getSavedAddress() != null) {
            viewModel.loadInput()
        }
    }

    /**
     * Both arguments are ignored, so the search field and the logo lead to the same screen.
     */
    private fun openSearchScreen(
        view: View,
        @Suppress("UNUSED_PARAMETER")
        text: String? = null,
    ) {
        viewModel.navigateToSearchScreen()
    }

    private fun showCart() {
        // Only the login callback navigates to the cart.
        applyLogin(
                callback = {
                    viewModel.navigateToCartFragment()

                },
                fallback = { },
        )
    }

    /**
     * Runs exactly one of the two lambdas depending on isLoggedIn, so a guest tapping the cart
     * gets the empty fallback and stays here.
     */
    private fun applyLogin(callback: () -> Unit, fallback: () -> Unit) =
        if (viewModel.userInteractor.isLoggedIn()) callback() else fallback()

    /**
     * The rating dialog appears only when enabled, but the view model is told about either value.
     */
    fun showAppRating(isEnable: Boolean) {
        if (isEnable) MarketRatingFragment().show(childFragmentManager, "market_rating")
        viewModel.showAndScheduleAppRating(isEnable)
    }

}
