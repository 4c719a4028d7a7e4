/*
 * Drives a map-based address picker. Search text goes to the Google interactor, biased toward the
 * saved address's coordinates and a radius from remote config. Place details and reverse-geocoded
 * points are posted to LiveData on the main thread. checkAddressName and saveAddress read the
 * current coordinates from locationPoint and pass them to selectLocationPoint, whose flags decide
 * whether the result is only previewed, picked without saving, or saved. Each lookup sits between
 * the base class's showProcessing and hideProcessing calls.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceDetailsResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaces
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.presentation.util.Constants
import get.dukan.grocerydelivery.app.presentation.util.RemoteConfigHelper
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair

class MapViewModel(
    val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    val saveAddressUseCase: SaveAddressUseCase,
    val googleInteractor: GoogleInteractor,
    val getSavedAddressUseCase: GetSavedAddressUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    val placePredictions = SingleLiveEvent<List<GooglePlaces>>()
    /**
     * Holds the current point as a lat/lng pair, read through first and second, and starts at the
     * default map location.
     */
    val locationPoint = MutableLiveData(Constants.LocationMap.defaultLocation)
    val placesResponse = MutableLiveData<GooglePlaceResponse>()
    val placeDetails = MutableLiveData<GooglePlaceDetailsResponse>()
    val addressSaved = SingleLiveEvent<Boolean>()
    val pickedAddress = SingleLiveEvent<Address>()
    val previewAddress = SingleLiveEvent<Address?>()
    /**
     * Returns null when there is no saved address or when either coordinate is null, so searches
     * then run without a location bias; the saved address is read once per coordinate.
     */
    fun getSavedLocation(): Pair<Double, Double>? {
        val lat = getSavedAddressUseCase.repository.getSavedAddress()?.lat?.toDouble() ?: return null
        val lng = getSavedAddressUseCase.repository.getSavedAddress()?.lng?.toDouble() ?: return null
        return Pair(lat, lng)
    }

    suspend fun searchPlace(query: String) {
        // A null response ends the call without touching either LiveData, so earlier suggestions
        // stay on screen.
        val response = googleInteractor.searchNearbyPlaces(query, getSavedLocation(), RemoteConfigHelper.preferences.getSearchPlacesRadius()) as GooglePlaceResponse? ?: return
        // LiveData values must be set on the main thread; placesResponse is set before
        // placePredictions, so observers of the predictions can read the full response.
        withContext(Dispatchers.Main) {
            placesResponse.value = response
            placePredictions.value = response.predictions
        }
    }

    suspend fun selectLocationPoint(lat: Double, lng: Double, hasSavedAddress: Boolean, save: Boolean) {
        showProcessing()
        // A null geocode result emits nothing, but hideProcessing still runs below.
        reverseGeocodingUseCase.reverseGeocode(lat, lng, false).let {
            withContext(Dispatchers.Main) {
                if (it != null) {
                    val address = Address(
                        lat = lat,
                        lng = lng,
                        countryName = it.countryName,
                        countryCode = it.countryCode,
                        block = it.block,
                        area = it.area,
                        street = it.street
                    )
                    // Precedence example: checkAddressName passes hasSavedAddress=true, so only a
                    // preview is emitted; saveAddress(false) reaches pickedAddress; saveAddress()
                    // saves and then fires addressSaved.
                    if (hasSavedAddress) previewAddress.value = address
                    else if (!save) pickedAddress.value = address
                    else {
                        // The save runs inside the main-thread block, so addressSaved is set only
                        // after saveAddress has returned.
                        saveAddressUseCase.saveAddress(address)
                        addressSaved.value = true
                    }
                }
            }
        }
        hideProcessing()
    }

    suspend fun selectPlace(placeId: String) {
        showProcessing()

        googleInteractor.fetchPlaceDetails(placeId).let {
            withContext(Dispatchers.Main) {
                // The interactor's result is cast to GooglePlaceDetailsResponse; a null result
                // leaves the earlier details in place.
                if (it != null) placeDetails.value = it as GooglePlaceDetailsResponse
            }
        }
        hideProcessing()
    }

    /**
     * Looks up the name of the current point; it shows as a preview and nothing is saved.
     */
    fun checkAddressName() = viewModelScope.launch(exceptionHandler) {
        // If locationPoint has been cleared to null, no lookup is made.
        locationPoint.value?.let { selectLocationPoint(it.first, it.second, hasSavedAddress = true, save = false) }
    }

    /**
     * Confirms the current point: saved as the delivery address (addressSaved fires once it is
     * stored), or only picked when [save] is false.
     */
    fun saveAddress(save: Boolean = true) = viewModelScope.launch(exceptionHandler) {
        locationPoint.value?.let { selectLocationPoint(it.first, it.second, hasSavedAddress = false, save = save) }
    }
}
