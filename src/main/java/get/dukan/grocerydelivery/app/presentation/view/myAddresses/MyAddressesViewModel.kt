/*
 * Holds the addresses dialog's state and loads its data through use cases. getMyAddresses fetches
 * the saved addresses into the addresses event and sets the loading flag around the call.
 * saveLocation reverse-geocodes coordinates off the main thread, then reloads the list and signals
 * locationSaved.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAddressesViewModel(
    private val reverseGeocodingUseCase: ReverseGeocodingUseCase,
    val saveAddressUseCase: SaveAddressUseCase,
    private val getUserAddressesUseCase: GetUserAddressesUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(
    userInteractor, coroutineContextProvider
) {
    val addresses = SingleLiveEvent<List<Address>>()

    /**
     * As a plain MutableLiveData, it replays its last loading value to any new observer.
     */
    val loading = MutableLiveData<Boolean>()

    val locationSaved = SingleLiveEvent<Boolean>()

    // Whether the dialog is shown to a guest, who has no saved addresses
    val guestState = SingleLiveEvent<Boolean>()

    fun getMyAddresses() {
        // This runs on viewModelScope's main dispatcher, so values are set directly, and a failure
        // reaches exceptionHandler only after finally has cleared loading.
        viewModelScope.launch(exceptionHandler) {
            // If the use case throws, loading is still set back to false.
            loading.value = true
            try {
                val userAddresses = getUserAddressesUseCase(null, null)
                addresses.value = userAddresses
            } finally {
                loading.value = false
            }
        }
    }

    fun saveLocation(latitude: Double, longitude: Double) {
        // Geocoding runs on the provider's io context, and if it throws, both the reload and
        // locationSaved are skipped.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            reverseGeocodingUseCase.reverseGeocode(latitude, longitude, true)
            // getMyAddresses starts its own coroutine and is not awaited, so locationSaved can be
            // set before the refreshed list arrives.
            getMyAddresses()
            // LiveData value must be set on the main thread
            withContext(Dispatchers.Main) {
                locationSaved.value = true
            }
        }
    }
}
