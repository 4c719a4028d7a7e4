/*
 * Backs the home screen. loadInput fetches the signed-in user's addresses and then the home
 * layout, and most other methods work from what it last posted. homeContent decides whether
 * trackable orders are polled and which verticals go to search. myAddresses is the list
 * persistCurrentLocation matches a reverse-geocoded position against. Navigation is done by
 * setting messageEvent to a generated direction, while analytics ids, device token, cart count,
 * app rating and location saving run as background coroutines on the IO dispatcher.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.google.GeocodeResponse
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.UpdateAnalyticsTrackingIdsUseCaseIfApplicable
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Four collaborators are public rather than private: the saved-address and saved-label use cases,
 * the far-away check and the preference repository.
 */
class HomeViewModel(private val reverseGeocodingUseCase: ReverseGeocodingUseCase,
                    private val getUserAddressesUseCase: GetUserAddressesUseCase,
                    private val saveAddressUseCase: SaveAddressUseCase,
                    val getSavedAddressUseCase: GetSavedAddressUseCase,
                    val getSavedAddressLabelUseCase: GetSavedAddressLabelUseCase,
                    private val getTrackableOrderUseCase: GetTrackableOrderUseCase,
                    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
                    val isFarAwayAddressUseCase: IsFarAwayAddressUseCase,
                    private val storeInteractor: StoreInteractor,
                    private val getHomeUseCase: GetHomeUseCase,
                    private val updateAnalyticsTrackingIdsUseCase: UpdateAnalyticsTrackingIdsUseCaseIfApplicable,
                    val preferenceRepository: PreferenceRepository,
                    userInteractor: UserInteractor,
                    appCoroutineDispatchers: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, appCoroutineDispatchers) {

    /**
     * Filled by loadInput only for a signed-in user; before that load, or when signed out, it
     * stays null and no saved address can match in persistCurrentLocation.
     */
    val myAddresses = SingleLiveEvent<List<Address>>()

    /**
     * Starts true; refreshTrackableOrders overwrites it with its argument, and that value then
     * gates the polling launch.
     */
    val isLoading = SingleLiveEvent(true)
    val showAppRating = SingleLiveEvent(false)
    /**
     * Starts as an empty list and receives every polling result, including an empty one.
     */
    val trackableOrders = SingleLiveEvent<List<Any>>(listOf())
    val sessionEvent = SingleLiveEvent<Any>()
    val errorEvent2 = SingleLiveEvent<Any>()
    val homeContent = SingleLiveEvent<LegoResponse>()
    val currentLocationPersistedEvent = SingleLiveEvent<Boolean>()

    /**
     * Holds the single polling coroutine; it is replaced on each auto-refresh after the previous
     * one is cancelled.
     */
    private var trackableOrdersJob: Job? = null
    /**
     * Set by loadInput once the home request returns, whether or not it returned content.
     */
    var initialized: Boolean = false
        private set

    /**
     * Both arguments are passed as null; the list is posted, so myAddresses.value changes only
     * once the main thread handles the post.
     */
    private suspend fun getMyAddresses() {
        val result = getUserAddressesUseCase(null, null)
        myAddresses.postValue(result)
    }

    fun refreshTrackableOrders(shouldAutoRefresh: Boolean) {
        isLoading.value = shouldAutoRefresh
        // Polling only matters when the loaded layout contains a trackable-orders block; before
        // loadInput posts content this is false and any running job is stopped.
        val shouldFetchTrackableOrders = homeContent.value?.contentItems?.find { it is LegoContentItem.TrackableOrders } != null
        if (shouldFetchTrackableOrders) {
            when (shouldAutoRefresh) {
                true -> {
                    // A new polling loop is launched only for a signed-in user.
                    if (userInteractor.isLoggedIn() && isLoading.value == true) {
                        // The earlier job is cancelled before the reference is replaced; otherwise
                        // it would keep polling with nothing left to stop it.
                        cancelTrackableOrdersJob()
                        trackableOrdersJob = viewModelScope.launch(
                            coroutineContextProvider.ioDispatcher
                        ) {
                            try {
                                // Polls the trackable orders while this job stays active
                                while (isActive) {
                                    // Each cycle waits 1500 ms before fetching and 18500 ms after,
                                    // so the first fetch comes 1.5 s after launch and later ones
                                    // every 20 s.
                                    delay(1500)
                                    val result = getTrackableOrderUseCase.orderRepository.getTrackingOrders()
                                    trackableOrders.postValue(result)
                                    // An empty list is still posted so observers see no orders,
                                    // and then the job cancels itself, so the next delay throws a
                                    // cancellation exception that ends the loop through the catch
                                    // below.
                                    if (result.isEmpty()) {
                                        cancelTrackableOrdersJob()
                                    }
                                    delay(18500)
                                }
                            } catch (e: Exception) {
                                // A failed fetch also ends the loop; polling resumes only when
                                // refreshTrackableOrders is called again.
                                Timber.e(e)
                            }
                        }
                        trackableOrdersJob?.start()
                    }
                }
                // Passing false stops polling, as does a home layout without the trackable-orders
                // block.
                false -> {
                    cancelTrackableOrdersJob()
                }
            }
        } else {
            cancelTrackableOrdersJob()
        }
    }

    /**
     * A null or already finished job is left as it is, so repeated calls have no further effect.
     */
    private fun cancelTrackableOrdersJob() {
        if (trackableOrdersJob?.isActive == true) {
            trackableOrdersJob?.cancel()
        }
    }

    fun loadInput() {
        // Addresses are loaded before the home content so myAddresses is ready for later calls; if
        // any step throws, the remaining steps are skipped and initialized stays false.
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            if (userInteractor.isLoggedIn()) getMyAddresses()
            val response = getHomeUseCase.loadHome()
            // A null response leaves the previously posted home content in place.
            response?.apply { homeContent.postValue(this) }
            initialized = true
            hideProcessing()
        }
    }

    fun navigateToAddressesSheet() {
        messageEvent.value = NavGraphMainDirections.actionGlobalAddressChangeDialogFragment(false)
    }

    fun navigateToSearchScreen() {
        // The search screen gets the home verticals for its chips (a mosaic's or a list's).
        val verticals = homeContent.value?.contentItems
            ?.flatMap { (it as? LegoContentItem.VerticalsMosaic)?.verticals ?: (it as? LegoContentItem.VerticalsList)?.data.orEmpty() }
            ?.filterNotNull()
        // With no home content the direction gets a null array; otherwise a mosaic of three
        // verticals followed by a list of two gives five entries in layout order.
        messageEvent.value = NavGraphMainDirections.actionGlobalStoreSearchFragment(verticals?.toTypedArray())
    }

    fun navigateToCartFragment() {
        messageEvent.value = NavGraphMainDirections.actionGlobalCartFragment()
    }

    /**
     * The prompt is shown once: the flag that showAppRatingIfAvailable reads is cleared when it
     * shows.
     */
    fun showAndScheduleAppRating(isEnable: Boolean) {
        // Passing false leaves the stored flag untouched.
        if (isEnable) {
            userInteractor.setShowAppRating(false)
        }
    }

    fun navigateToMain() {
        messageEvent.value = NavGraphMainDirections.actionGlobalAddressChangeDialogFragmentDefault()
    }

    /**
     * Either id may be null; a null is stored as is but sent to the server as an empty string.
     */
    fun updateAnalyticsIds(pushwooshHwid: String?, adjustAdId: String?) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            try {
                val preferences = updateAnalyticsTrackingIdsUseCase.preferenceRepository
                // The ids are stored and sent only when they differ from the stored ones
                if (preferences.getPushwooshHwid() != pushwooshHwid || preferences.getAdjustAdId() != adjustAdId) {
                    preferences.setPushwooshHwid(pushwooshHwid)
                    preferences.setAdjustAdId(adjustAdId)
                    // The new ids are stored before the remote update. If that update throws,
                    // the stored ids already equal the new ones, so the same ids will not
                    // trigger it again.
                    updateAnalyticsTrackingIdsUseCase.userRepository.updateAnalyticsTrackingIds(
                        pushwooshHwid.orEmpty(),
                        adjustAdId.orEmpty()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun getCartProductsCountLiveData() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            // first() takes a single emission from the store updates, so the count is posted once
            // per call rather than following later changes.
            val cartProductsCount = storeInteractor.getStoreUpdates().first()
            withContext(Dispatchers.Main) {
                // A null count is posted as "0", on the main thread, to the "UPDATE_CART" channel.
                NYBus.get().post((cartProductsCount ?: 0).toString(), "UPDATE_CART")
            }
        }
    }

    fun persistCurrentLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            showProcessing()
            // A null geocode result skips saving entirely, but processing is still hidden below.
            val geoDataResult = reverseGeocodingUseCase.reverseGeocode(latitude, longitude, false)
            geoDataResult?.apply {
                // Compares two Location objects by distance; a saved address matches when it lies
                // within 200 m, and the first match in list order wins.
                fun getSavedAddressWithinRange(
                    addressList: List<Address>?,
                    lat: Double?,
                    lng: Double?
                ): Address? {
                    val newLocation = Location("LocationA")
                    // Without geocoded coordinates the new location keeps the coordinates it was
                    // created with.
                    if (lat != null && lng != null) {
                        newLocation.latitude = lat
                        newLocation.longitude = lng
                    }
                    // One Location object is reused for every saved address, its coordinates
                    // overwritten on each step.
                    val savedLocation = Location("LocationB")
                    return addressList?.firstOrNull { addressValue ->
                        val addressLat = addressValue.lat
                        val addressLng = addressValue.lng
                        // An address without coordinates is skipped
                        if (addressLat == null || addressLng == null) return@firstOrNull false
                        savedLocation.latitude = addressLat
                        savedLocation.longitude = addressLng
                        // Example: a saved address 150 m away matches and is saved again as it is,
                        // while one 250 m away does not.
                        newLocation.distanceTo(savedLocation) <= 200f
                    }
                }

                // Coordinates come from the caller's latitude and longitude, while the country,
                // block, area and street come from the geocode response.
                fun getLatestAddress(geoAddress: GeocodeResponse): Address {
                    return Address(
                        lat = latitude,
                        lng = longitude,
                        countryName = geoAddress.countryName,
                        countryCode = geoAddress.countryCode,
                        block = geoAddress.block,
                        area = geoAddress.area,
                        street = geoAddress.street
                    )
                }

                // lat and lng here are the geocode response's own fields, read inside apply, not
                // the method's parameters.
                val savedAddress = getSavedAddressWithinRange(
                    myAddresses.value,
                    lat,
                    lng
                )
                // Reusing a nearby saved address keeps its stored details instead of a bare
                // geocoded one; with a null or empty address list a new address is always built.
                if (savedAddress != null) {
                    saveAddressUseCase.saveAddress(savedAddress)
                } else {
                    saveAddressUseCase.saveAddress(getLatestAddress(this))
                }
            }
            hideProcessing()
        }
    }

    fun showAppRatingIfAvailable() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            // Waits 1.5 s, then posts true only when the stored flag allows the prompt; otherwise
            // nothing is posted.
            delay(1500)
            if (userInteractor.shouldShowAppRating()) {
                showAppRating.postValue(true)
            }
        }
    }

    fun updateDeviceToken() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            try {
                // Failures are logged and dropped; another attempt needs another call.
                updateDeviceTokenUseCase.updateToken(false)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
