/*
 * Holds the logic behind the location request screen. saveLocation reverse geocodes a position in
 * the background and then fires locationSaved once. navigateToMap posts the map directions on the
 * shared messageEvent for the fragment to follow.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationRequestViewModel(
    private val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    val locationSaved = SingleLiveEvent<Boolean>()

    fun saveLocation(lat: Double, lng: Double) {
        // This work runs off the main thread. The result of reverseGeocode is never read, so
        // locationSaved fires as soon as the call returns.
        viewModelScope.launch(Dispatchers.IO) {
            reverseGeocodingUseCase.reverseGeocode(lat, lng, true)
            hideProcessing()
            // The value is set on Main so that observers receive it on the UI thread.
            withContext(Dispatchers.Main) {
                locationSaved.setValue(true)
            }
        }
    }

    fun navigateToMap() {
        val action = LocationRequestFragmentDirections.actionLocationRequestFragmentToMapFragment()
        messageEvent.setValue(action)
    }
}
