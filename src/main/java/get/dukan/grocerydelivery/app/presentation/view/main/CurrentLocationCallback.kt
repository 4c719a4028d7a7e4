/*
 * Handles a location result for the home screen and uses only the first success while
 * fragment.locationProvider is set. If a location is already saved, the view model's
 * locationChanged flag is updated. If none is saved, the coordinates are saved in the background.
 * Failures are only logged.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.lifecycle.viewModelScope
import com.jintin.fancylocation.LocationData
import kotlinx.coroutines.launch
import timber.log.Timber

class CurrentLocationCallback(private val fragment: HomeFragment) : (LocationData) -> Unit {
    override fun invoke(location: LocationData) {
        if (location is LocationData.Success) {
            val provider = fragment.locationProvider
            if (provider != null) {
                provider.a()
                val viewModel = fragment.viewModel
                val latitude = location.a.latitude
                val longitude = location.a.longitude
                if (viewModel.locationRepository.preferences.getSavedLocation() != null) {
                    // A location is already stored: only report whether the new one differs from it
                    val isChanged = viewModel.locationDistanceChecker.isFarFromSavedLocation(latitude, longitude)
                    viewModel.locationChanged.value = isChanged
                } else {
                    // Saving runs on the IO dispatcher under the view model's exceptionHandler, so
                    // the callback returns without waiting for the save.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.io() + viewModel.exceptionHandler) {
                        viewModel.saveCurrentLocation(latitude, longitude)
                    }
                }
                Timber.d("Location Success", "${location.a.latitude}")
                fragment.locationProvider = null
            }
        } else if (location is LocationData.Fail) {
            Timber.w("Location Failed")
        }
    }
}
