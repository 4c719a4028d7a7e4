/*
 * Drives the home screen. reload loads the home configuration (vertical positions, verticals,
 * banners, unlimited model) and, for non-guest users, their addresses, then publishes each piece
 * through SingleLiveEvent fields that the view observes. selectVertical loads home content for the
 * saved address, and navigateToAddressOrVertical loads a vertical's premium store. Each keeps its
 * Job and cancels the earlier one, so a stale result is dropped. setOrderTrackingEnabled starts a
 * polling loop for trackable orders. Construction loads the cached profile, and navigation goes
 * out through the inherited navigation value.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeContent
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Store
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedModel
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical
import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.domain.usecase.groupOrder.GetGroupOrderMetaDataUseCase
import get.dukan.grocerydelivery.app.domain.usecase.homeConfiguration.GetHomeConfigurationsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHomeContentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.GetProfileUseCase
import get.dukan.grocerydelivery.app.presentation.util.BrazeHelper
import get.dukan.grocerydelivery.app.presentation.util.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections

class HomeViewModel(
    val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    private val getUserAddressesUseCase: GetUserAddressesUseCase,
    val saveAddressUseCase: SaveAddressUseCase,
    private val getSavedAddressUseCase: GetSavedAddressUseCase,
    private val getSavedAddressLabelUseCase: GetSavedAddressLabelUseCase,
    private val getTrackableOrderUseCase: GetTrackableOrderUseCase,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val getHomeContentUseCase: GetHomeContentUseCase,
    private val getHomeConfigurationsUseCase: GetHomeConfigurationsUseCase,
    private val isFarAwayAddressUseCase: IsFarAwayAddressUseCase,
    val storeInteractor: StoreInteractor,
    private val getProfileUseCase: GetProfileUseCase,
    private val getGroupOrderMetaDataUseCase: GetGroupOrderMetaDataUseCase,
    interactor: UserInteractor, provider: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, provider) {
    /**
     * Filled by getMyAddresses and read by persistCurrentLocation to find a saved address near the
     * current position.
     */
    val addresses = SingleLiveEvent<List<Address>>()
    val highlightedBanners = SingleLiveEvent<Any>()
    val isLoggedIn = SingleLiveEvent<Boolean>(true)
    val appRatingEvent = SingleLiveEvent(false)
    val verticals = SingleLiveEvent<List<Vertical>>(listOf())
    val stores = SingleLiveEvent<List<HomeContent>>()
    val premiumStore = SingleLiveEvent<Store>()
    val premiumLoading = SingleLiveEvent(false)
    val verticalPositions = SingleLiveEvent<Map<String, Int>>()
    /**
     * Appended to from IO coroutines in selectVertical, which is why the list is wrapped as
     * synchronized.
     */
    val storesList = Collections.synchronizedList(mutableListOf<HomeContent>())
    val trackableOrders = SingleLiveEvent<List<Any>>(listOf())
    val verticalsLoaded = SingleLiveEvent(false)
    val pendingEvent = SingleLiveEvent<Any>()
    val unlimited = SingleLiveEvent<UnlimitedModel>()
    /**
     * Holds the current store load. Each selectVertical call cancels and replaces it, so only the
     * newest selection posts stores.
     */
    private var storesJob: Job? = null
    /**
     * Holds the current premium-store load. It is cancelled and replaced on each
     * navigateToAddressOrVertical call.
     */
    private var premiumStoreJob: Job? = null
    /**
     * Determine number of vertical to be displayed on homepage
     */
    private var verticalsDisplayCount: Int? = null
    /**
     * Becomes true once a reload coroutine has finished loading the configuration and addresses.
     */
    private var inputLoaded = false
    private var selectedVertical: Vertical? = null
    private var selectedSubVertical: SubVertical? = null
    private var trackableOrdersJob: Job? = null
    /**
     * Page number passed to home content requests; reload resets it to 1.
     */
    private var page = 1
    init {
        // Load local user data
        loadUserProfile()
        // Guests get no device token update. For other users the update runs on IO and a failure
        // is only logged, so it never reaches construction.
        if (!interactor.isGuest()) {
            viewModelScope.launch(provider.io) {
                try {
                    //Logged in
                    updateDeviceTokenUseCase.execute(false)
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
        }
    }

    /**
     * Loads home configuration
     */
    private suspend fun getHomeConfigurations() {

        // A null configuration ends the load early, so none of the values below are posted, not
        // even verticalsLoaded.
        val configurations = getHomeConfigurationsUseCase.execute(null, null, null)
            ?: return
        verticalsDisplayCount = configurations.configurationUtils.verticalsListDisplayCount

        //Find top position of elements
        verticalPositions.postValue(
            configurations.structure.main
                .map { it.component }.filter {
                    // Only these three components are kept, and each is mapped to its index among
                    // them. For example, a structure of banner, verticals, promo,
                    // trackable_orders, highlighted_banners gives verticals→0, trackable_orders→1,
                    // highlighted_banners→2. A repeated component keeps its last index.
                    when (it) {

                        "verticals", "trackable_orders", "highlighted_banners" -> true
                        else -> false
                    }
                }.mapIndexed { index, s -> s to index }.toMap()
        )

        //Load all verticals
        val loadedVerticals = configurations.verticals
        //Set loaded state of verticals
        verticalsLoaded.postValue(loadedVerticals.isNotEmpty())
        //Find first default or independent vertical
        with(loadedVerticals) {
            if (isNotEmpty()) {
                // indexOfFirst returns -1 when no vertical is default or independent, and
                // getOrNull(-1) then gives null, so nothing is selected.
                val verticalType = indexOfFirst { it.isDefault || it.isIndependent }
                getOrNull(verticalType)?.let { highlightedVertical ->
                    if (highlightedVertical.isDefault || highlightedVertical.isIndependent) {
                        //Select sub vertical by default
                        highlightedVertical.isSelected = true
                        // Picks the first sub vertical, or none if the list is empty, which starts
                        // loading stores for the saved address.
                        selectVertical(
                            highlightedVertical,
                            highlightedVertical.subVerticals.firstOrNull()
                        )
                    } else {
                        //Load premium store of the vertical
                        navigateToAddressOrVertical(highlightedVertical)
                    }
                }
                // Posted only for a non-empty list, so an empty configuration leaves the previous
                // verticals value in place.
                verticals.postValue(loadedVerticals)
            }
        }

        //Manage order tracking
        withContext(provider.main) {
            // setOrderTrackingEnabled assigns isLoggedIn.value directly instead of posting it, so
            // it is called on the main context rather than the IO one.
            setOrderTrackingEnabled(isLoggedIn.value == true)
        }
        //Load banners
        highlightedBanners.postValue(configurations.highlightedBanners)

        //Unlimited
        configurations.unlimited
            ?.let { model ->
                unlimited.postValue(model)
            }
    }

    /**
     * Loads my addresses
     */
    private suspend fun getMyAddresses() {
        val addressList = getUserAddressesUseCase.execute(null, null)
        addresses.postValue(addressList)
    }

    /**
     * Navigate to store details
     * @param storeId ID of selected store
     */
    fun navigateToStoreDetails(
        storeId: Int?,
        vendorId: Int? = null,
        isOutOfRange: Boolean = false
    ) {
        // Ids are passed as strings, and a null id stays null.
        navigation.value = HomeFragmentDirections.actionHomeFragmentToStoreDetailsFragment(
            storeId = storeId?.toString(), vendorId = vendorId?.toString(),
            isOutOfRange = isOutOfRange
        )
    }

    /**
     * Logs selection of a banner to analytics
     */
    fun trackBannerSelection(banner: CoreBanner?, isHighlighted: Boolean) {
        val itemList = Bundle()
        val collection = arrayListOf<FirebaseHelper.ItemModel>()
        banner?.run {
            collection.add(FirebaseHelper.ItemModel().apply {
                itemId = "$id"
                itemCategory = interactionType.value
                // Position is row then column; for example, indexes y=2, x=0 gives "2,0".
                position = "${indexes.y},${indexes.x}"
            })
        }

        // A null banner still logs select_item, with an empty items array.
        itemList.putParcelableArray(
            "items",
            collection.map { FirebaseHelper.createItemBundle(it, false, true) }
                .toTypedArray()
        )
        itemList.putString("item_list_name", "Restaurants near you")
        itemList.putString("item_list_id", "vendor-speed-list")
        if (isHighlighted)
            itemList.putString("collection_type", "highlighted_banners")
        else
            itemList.putString("collection_type", "single_item")
        itemList.putString("item_type", "banner")

        FirebaseHelper.logEvent(
            itemList,
            "select_item"
        )
    }

    /**
     * Loads the premium store of the vertical for the saved address
     */
    fun navigateToAddressOrVertical(vertical: Vertical) {
        // Cancels any earlier premium load first. Without a saved address nothing new is launched.
        premiumStoreJob?.cancel(CancellationException())
        getSavedAddressUseCase.repository.getSavedAddress()?.let { savedAddress ->
            premiumStoreJob = viewModelScope.launch(provider.io + exceptionHandler) {
                premiumLoading.postValue(true)
                // Needs the saved address to carry lat and lng; a null one throws inside the
                // coroutine.
                val homeContents = getHomeContentUseCase.execute(
                    savedAddress.lat!!, savedAddress.lng!!,
                    vertical.id, null, page, null
                )
                // A job cancelled by a newer call posts nothing. Otherwise the first content of
                // type store is cast to Store and posted.
                if (premiumStoreJob?.isActive == true) {
                    homeContents.firstOrNull { it.type == "store" }?.let { content ->
                        premiumStore.postValue(content.content as Store)
                        premiumLoading.postValue(false)
                    }
                }
                // Loading is cleared whether or not a store was found.
                premiumLoading.postValue(false)
            }
        }
    }

    /**
     * Select vertical and sub vertical
     */
    fun selectVertical(vertical: Vertical, subVertical: SubVertical?) {
        storesJob?.cancel(CancellationException())
        // Only the vertical with the chosen id stays marked in the currently published list.
        verticals.value?.map {
            it.isSelected = it.id == vertical.id
        }
        selectedVertical = vertical
        vertical.subVerticals?.map {
            // A null subVertical leaves every sub vertical unselected.
            it.isSelected = subVertical != null && it.id == subVertical.id
        }
        selectedSubVertical = subVertical
        getSavedAddressUseCase.repository.getSavedAddress()?.let { savedAddress ->
            storesJob = viewModelScope.launch(provider.io + exceptionHandler) {
                loadingStart()
                // When a sub vertical is chosen, its id is used instead of the vertical id.
                val homeContents = getHomeContentUseCase.execute(
                    savedAddress.lat!!, savedAddress.lng!!,
                    subVertical?.id ?: vertical.id, null, page, null
                )
                // Results from a cancelled job are dropped. An accepted page is appended to
                // storesList, and the same page is posted to stores.
                if (storesJob?.isActive == true) {
                    storesList.addAll(homeContents)
                    stores.postValue(homeContents)
                }
                loadingEnd()
            }
        }
    }

    /**
     * Enables tracking of ongoing orders of user
     * @param enabled True if enabled else false
     */
    fun setOrderTrackingEnabled(enabled: Boolean) {
        // Assigned rather than posted, so callers run this on the main thread, as
        // getHomeConfigurations does.
        isLoggedIn.value = enabled
        //Logged-out, cannot track orders
        if (enabled) {
            if (!interactor.isGuest()) {
                if (isLoggedIn.value == true) {
                    // Any running poll is cancelled before a new one starts, so repeated calls do
                    // not stack loops.
                    trackableOrdersJob?.takeIf { it.isActive }?.cancel()
                    // Started lazily so that the job is assigned before the polling loop checks it
                    trackableOrdersJob = viewModelScope.launch(provider.io, CoroutineStart.LAZY) {
                        try {
                            // Each round waits 1.5 s, fetches, then waits 18.5 s, so orders are
                            // fetched about every 20 s. An empty result cancels the loop, and a
                            // failed fetch is logged before the next round.
                            while (trackableOrdersJob?.isActive == true) {
                                delay(1500)
                                try {
                                    val orders = getTrackableOrderUseCase.repository.getTrackableOrders()
                                    trackableOrders.postValue(orders)
                                    if (orders.isEmpty()) {
                                        trackableOrdersJob?.takeIf { it.isActive }?.cancel()
                                    }
                                } catch (exception: Exception) {
                                    Timber.e(exception)
                                }
                                delay(18500)
                            }
                        } catch (exception: Exception) {
                            Timber.e(exception)
                        }
                    }
                    trackableOrdersJob?.start()
                }

            }
        } else
            trackableOrdersJob?.takeIf { it.isActive }?.cancel()
    }

    /**
     * Reloads home configurations and addresses
     */
    fun reload() {
        // Resets paging so the loads that follow request the first page.
        page = 1
        viewModelScope.launch(provider.io + exceptionHandler) {
            loadingStart()
            getHomeConfigurations()
            // Addresses are loaded only for non-guest users, and only after the configuration step
            // has finished.
            if (!interactor.isGuest()) {
                getMyAddresses()
            }
            inputLoaded = true
            loadingEnd()
        }
    }

    /**
     * Load user profile and cache to local
     */
    private fun loadUserProfile() {
        // With no cached user nothing happens. A user without a uuid is fetched on IO, and Braze
        // identification runs only if the refreshed user then has a uuid.
        interactor.user?.let { user ->
            if (user.uuid == null) {
                viewModelScope.launch(provider.io) {
                    try {
                        getProfileUseCase.repository.fetchProfile()
                        interactor.user?.takeIf { it.uuid != null }?.let { BrazeHelper.identifyUser(it) }
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    }
                }
            } else {
                //Auth braze
                BrazeHelper.identifyUser(user)
            }
        }
    }

    /**
     * Navigate to address change page
     */
    fun navigateToAddressChange() {
        navigation.value =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_addressChangeDialogFragment)
    }

}
