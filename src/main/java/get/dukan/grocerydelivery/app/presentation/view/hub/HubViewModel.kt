/*
 * Drives the hub screen, starting from loadInput. loadInput fetches the hub layout and publishes
 * it. It then picks a vertical and loads that vertical's stores for the saved address, and can
 * start order-tracking polling. For signed-in users it also loads their addresses. The shared
 * mutable state is selectedVertical, page, initialVerticalId and the two jobs. Results reach the
 * view only through the SingleLiveEvent fields. getVerticals and setSelectedVertical read the hub
 * response last published in hubResponseLiveData, so they only see verticals once a hub response
 * has been stored there.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.store.Store
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHubContentUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HubViewModel(
    private val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    private val getUserAddressesUseCase: GetUserAddressesUseCase,
    private val saveAddressUseCase: SaveAddressUseCase,
    val getSavedAddressUseCase: GetSavedAddressUseCase,
    val getSavedAddressLabelUseCase: GetSavedAddressLabelUseCase,
    private val getTrackableOrderUseCase: GetTrackableOrderUseCase,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val getHubContentUseCase: GetHubContentUseCase,
    private val getHubUseCase: GetHubUseCase,
    private val storeInteractor: StoreInteractor,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<HubFragmentArgs>(userInteractor, coroutineContextProvider) {

    /**
     * Holds the order-polling coroutine; it is replaced on each restart and stopped through
     * cancelTrackableOrders.
     */
    private var trackableOrdersJob: Job? = null
    /**
     * The latest stores request; getStores cancels the previous one before launching a new one.
     */
    var storesJob: Job? = null
    /**
     * Set from the navigation args in loadInput; used as the vertical id when getHubConfigurations
     * resolves no vertical.
     */
    var initialVerticalId: Int? = null
    var selectedVertical: Vertical? = null
    /**
     * Set true only after the loadInput coroutine has run its hub, vertical and address steps.
     */
    var inputLoaded = false
    /**
     * Reset to 1 by loadInput and sent with every stores request.
     */
    var page = 1

    val addressesLiveData = SingleLiveEvent<List<Address>>()
    /**
     * Starts as true; handleTrackableOrders stores its argument here and polls only while it is
     * true.
     */
    val loadingLiveData = SingleLiveEvent<Boolean>(true)
    val storesLiveData = SingleLiveEvent<List<LegoContentItem>>()
    val trackableOrdersLiveData = SingleLiveEvent<List<TrackableOrder>>(listOf())
    val hasContentLiveData = SingleLiveEvent<Boolean>(false)
    val previousVersionNeedsUpdate = SingleLiveEvent<Boolean>()
    val hubResponseLiveData = SingleLiveEvent<LegoResponse>()

    /**
     * persistCurrentLocation later reads this published list to match the current position against
     * saved addresses.
     */
    suspend fun getMyAddresses() {
        val addresses = getUserAddressesUseCase(null, null)
        addressesLiveData.postValue(addresses)
    }

    /**
     * Returns the first non-premium vertical, or null for a null list, an empty list or an
     * all-premium list.
     */
    private fun getDefaultVertical(verticals: List<Vertical>?): Vertical? =
        verticals?.firstOrNull { it.isPremium().not() }

    /**
     * The vertical id sent is vertical.id, else verticalId, else -1. For example,
     * getStores(verticalId = 7) sends 7, and a call with neither argument sends -1. Without a
     * saved address nothing is launched, though the previous job has already been cancelled.
     */
    fun getStores(vertical: Vertical? = null, verticalId: Int? = null) {
        storesJob?.cancel(CancellationException())
        vertical?.let { setSelectedVertical(it) }

        val savedAddress = getSavedAddressUseCase.getSavedAddress()
        savedAddress?.let {
            storesJob = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                showProcessing()

                val stores = getHubContentUseCase.getHubContent(
                    vertical?.id ?: verticalId ?: -1,
                    it.lat, it.lng, page, it.id
                )

                // Posts only while the job currently referenced by storesJob is active.
                if (storesJob?.isActive == true) {
                    storesLiveData.postValue(stores)
                }

                hideProcessing()
            }
        }
    }

    /**
     * Vertical preference is the already selected vertical, then the one matching verticalId, then
     * the default. For example, with verticals [3 premium, 5] and verticalId 9, there is no match,
     * so 5 is chosen. If the response has no vertical list, no stores are requested here.
     */
    private suspend fun getHubConfigurations(pageIndex: Int, typeFilter: String?, verticalId: Int?) {
        val hubResponse: LegoResponse? = getHubUseCase.getHub(pageIndex, typeFilter)

        hubResponse?.let { response ->
            hubResponseLiveData.postValue(response)
            hasContentLiveData.postValue(response.contentItems?.isNotEmpty() ?: false)

            // Process verticals
            getVerticals(response)?.let { verticals ->
                // Previously selected vertical, else the requested one, else a default one
                val vertical = selectedVertical ?: if (verticalId != null) {
                    verticals.firstOrNull { it.id == verticalId } ?: getDefaultVertical(verticals)
                } else {
                    getDefaultVertical(verticals)
                }

                // If we have a selected vertical, load its stores
                vertical?.let {
                    it.isSelected = true
                    setSelectedVertical(it)
                    // getStores calls setSelectedVertical again, which re-marks isSelected across
                    // the published verticals.
                    getStores(vertical = it)
                } ?: run {
                    // Otherwise load the stores of the initial vertical id
                    getStores(verticalId = initialVerticalId)
                }
            }

            // Start tracking orders if needed
            withContext(coroutineContextProvider.mainDispatcher) {
                // handleTrackableOrders assigns loadingLiveData.value directly, so it is run on
                // the main dispatcher.
                handleTrackableOrders(loadingLiveData.value == true)
            }
        }
    }


    /**
     * Polling runs only when the published hub contains a TrackableOrders item, loading is true
     * and the user is signed in. A false argument cancels polling, and so does a hub without that
     * item. Each true call cancels the old job and starts a new one.
     */
    fun handleTrackableOrders(loading: Boolean) {
        loadingLiveData.value = loading

        val hubResponse = hubResponseLiveData.value
        hubResponse?.contentItems?.find { it is LegoContentItem.TrackableOrders }?.let {
            when (loading) {
                true -> {
                    // Orders are polled only for a signed-in user.
                    if (userInteractor.isLoggedIn()) {
                        if (loadingLiveData.value == true) {
                            cancelTrackableOrders()
                            // LAZY start ensures trackableOrdersJob is assigned before the body
                            // reads it; the job is started explicitly at the start() call below.
                            trackableOrdersJob = viewModelScope.launch(coroutineContextProvider.ioDispatcher, CoroutineStart.LAZY) {
                                try {
                                    trackableOrdersJob?.takeIf { it.isActive }?.let {
                                        // Timing is a 1.5 s wait, a fetch, then per loop a post,
                                        // 18.5 s, another 1.5 s and a fetch, so fetches are about
                                        // 20 s apart.
                                        delay(1500)
                                        var trackableOrders = getTrackableOrderUseCase.orderRepository.getTrackingOrders()
                                        while (true) {
                                            trackableOrdersLiveData.postValue(trackableOrders)
                                            // An empty list cancels this same job, so the next
                                            // delay throws CancellationException. The catch below
                                            // logs it and the coroutine ends. A null result is
                                            // posted but keeps the loop going.
                                            trackableOrders?.let { if (it.isEmpty()) cancelTrackableOrders() }
                                            delay(18500)
                                            if (trackableOrdersJob?.takeIf { job -> job.isActive } != null) {
                                                delay(1500)
                                                trackableOrders = getTrackableOrderUseCase.orderRepository.getTrackingOrders()
                                            } else {
                                                break
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                            trackableOrdersJob?.start()
                        }
                    }
                }

                false -> {
                    cancelTrackableOrders()
                }
            }
        } ?: cancelTrackableOrders()
    }

    fun cancelTrackableOrders() {
        // Cancels only a job that is still active; a missing or finished job is ignored.
        trackableOrdersJob?.takeIf { it.isActive }?.cancel()
    }

    /**
     * Uses the given response's items, or the last published hub items when the response or its
     * items are null. It flattens every VerticalsList and drops nulls. The list is new, but the
     * Vertical objects are the ones held by the response, so isSelected changes show through it.
     */
    fun getVerticals(response: LegoResponse?): MutableList<Vertical>? {
        return (response?.contentItems ?: hubResponseLiveData.value?.contentItems)
            ?.filterIsInstance<LegoContentItem.VerticalsList>()
            ?.flatMap { it.data }
            ?.filterNotNull()
            ?.toMutableList()
    }

    fun loadInput(args: HubFragmentArgs) {
        page = 1
        initialVerticalId = args.verticalId

        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            // args.verticalId is passed as the hub page index, while childVerticalId (converted to
            // Int) is the vertical to pre-select.
            getHubConfigurations(args.verticalId, args.hubType, args.childVerticalId?.toInt())

            if (userInteractor.isLoggedIn()) {
                getMyAddresses()
            }

            inputLoaded = true
            hideProcessing()
        }
    }

    /**
     * Gives the function a distinct JVM name so it does not clash with the generated setter of the
     * selectedVertical property.
     */
    @JvmName("selectVertical")
    fun setSelectedVertical(selectedVertical: Vertical) {
        // Exactly the verticals whose id equals the chosen one end up selected; all others are
        // cleared.
        getVerticals(null)?.forEach {
            it.isSelected = it.id == selectedVertical.id
        }
        this.selectedVertical = selectedVertical
    }

    /**
     * Reverse-geocodes the point and saves the first known address within 200 m of the geocoded
     * position, otherwise a new Address built from the raw lat/lng plus the geocode fields. A
     * saved address 150 m away is reused. Nothing is saved when geocoding returns null.
     */
    suspend fun persistCurrentLocation(lat: Double, lng: Double) {
        showProcessing()
        reverseGeocodingUseCase.reverseGeocode(lat, lng, false)?.let { geocode ->
            val geocodeLat = geocode.lat
            val geocodeLng = geocode.lng
            val addresses = addressesLiveData.value

            val geocodeLocation = Location("LocationA").apply {
                // If the geocode has no coordinates, the Location keeps its default 0.0/0.0.
                if (geocodeLat != null && geocodeLng != null) {
                    latitude = geocodeLat
                    longitude = geocodeLng
                }
            }

            val nearbySavedAddress = addresses?.find { address ->
                val addressLat = address.lat ?: return@find false
                val addressLng = address.lng ?: return@find false
                val addressLocation = Location("LocationB").apply {
                    latitude = addressLat
                    longitude = addressLng
                }

                geocodeLocation.distanceTo(addressLocation) <= 200f
            }

            if (nearbySavedAddress != null) {
                saveAddressUseCase.saveAddress(nearbySavedAddress)
            } else {
                saveAddressUseCase.saveAddress(
                    Address(
                        lat = lat,
                        lng = lng,
                        countryName = geocode.countryName,
                        countryCode = geocode.countryCode,
                        block = geocode.block,
                        area = geocode.area,
                        street = geocode.street
                    )
                )
            }
        }

        hideProcessing()
    }

    /**
     * Takes only the first emission of store updates and posts its count as text on the
     * "UPDATE_CART" channel on the main thread. A null count is sent as "0".
     */
    fun getCartProductsCountLiveData() = viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
        val cartProductsCount = storeInteractor.getStoreUpdates().first()
        withContext(Dispatchers.Main) {
            NYBus.get().post((cartProductsCount ?: 0).toString(), "UPDATE_CART")
        }
    }

    fun updateDeviceToken() = viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
        // Failures are logged rather than propagated, so a failed token update does not cancel the
        // scope.
        try {
            updateDeviceTokenUseCase.updateToken(false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
