/*
 * Runs address creation, address editing and address-type lookup on the view model's coroutine
 * scope, and reports each result through a one-shot live event that the screen observes. Each
 * operation follows the same order: show processing, await its use case, post the result, then
 * hide processing. If the use case throws, the posting and hideProcessing steps in that coroutine
 * are skipped, and the exception goes to the inherited exceptionHandler.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.address.AddressConfiguration
import get.dukan.grocerydelivery.app.domain.usecase.address.AddAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.EditAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetAddressConfigurationsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class AddEditAddressViewModel(
    private val addressConfigurationsUseCase: GetAddressConfigurationsUseCase,
    private val addAddressUseCase: AddAddressUseCase,
    private val editAddressUseCase: EditAddressUseCase,
    val saveAddressUseCase: SaveAddressUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<AddEditAddressFragmentArgs>(userInteractor, coroutineContextProvider) {


    var isEditMode : Boolean = false
    val addAddressResult = SingleLiveEvent<Address>()
    val editAddressResult = SingleLiveEvent<Address>()
    val addressTypesEvent = SingleLiveEvent<List<AddressConfiguration>>()
    /**
     * Starts out holding APARTMENT, so a default type is set before the user picks one.
     */
    val selectedAddressType = SingleLiveEvent(AddressTypeAdapter.AddressType.APARTMENT)

    fun addAddress(
        latitude: String,
        longitude: String,
        name: String,
        addressType: String,
        fields: HashMap<String, String>) {
        viewModelScope.launch(exceptionHandler) {
            showProcessing()
            // The use case is awaited before anything is posted, so observers receive the saved
            // Address only after the call returns.
            addAddressResult.postValue(addAddressUseCase(latitude, longitude, name, addressType, fields))
            hideProcessing()
        }
    }

    fun editAddress(
        id: Int,
        latitude: String,
        longitude: String,
        name: String,
        addressType: String,
        fields: HashMap<String, String>) {
        viewModelScope.launch(exceptionHandler) {
            showProcessing()
            // The id selects which existing address the use case replaces with the new values.
            editAddressResult.postValue(editAddressUseCase(id, latitude, longitude, name, addressType, fields))
            hideProcessing()
        }
    }

    fun getAddressConfiguration(countryCode:String?) {
        viewModelScope.launch(exceptionHandler) {
            showProcessing()
            // Only the addressTypes list of the fetched configuration is posted. The countryCode
            // is passed through as given, including null.
            addressTypesEvent.postValue(addressConfigurationsUseCase.getAddressConfiguration(countryCode).addressTypes)
            hideProcessing()
        }
    }
}
