/*
 * Loads the user's addresses on the IO dispatcher, 20 per page, and publishes the list, the
 * loading state and deleted ids as single-shot events. When a page comes back empty, it saves a
 * copy of the address from getSavedAddressUseCase and flags this in hasAddedSavedAddress. Deleting
 * an address resets to page 1 and reloads, as the fragment's callbacks also do.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.usecase.address.DeleteAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

class ManageAddressesViewModel(
    private val saveAddressUseCase: SaveAddressUseCase,
    private val getUserAddressesUseCase: GetUserAddressesUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    val getSavedAddressUseCase: GetSavedAddressUseCase,

    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    val addresses = SingleLiveEvent<List<Address>>()
    val loading = SingleLiveEvent<Boolean>()
    val deleteSucceeded = SingleLiveEvent<Int>()
    /**
     * Nothing here increments page, and callers reset it to 1 before each full reload.
     */
    var page = 1
    var hasAddedSavedAddress = false

    fun getMyAddresses() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            loading.postValue(true)
            val result = getUserAddressesUseCase(page, 20)
            // The result is posted before the fallback runs, so observers receive the empty list
            // even when a saved address is then added.
            addresses.postValue(result)

            if (result.isEmpty()) {
                val savedAddress = getSavedAddressUseCase.getSavedAddress()

                // The fallback runs only when a saved address with an id exists. The copy takes
                // over type, street, coordinates, area, block and country, and leaves the id and
                // any other fields to Address defaults.
                if (savedAddress?.id != null) {
                    saveAddressUseCase.saveAddress(
                        Address(
                            addressType = savedAddress.addressType,
                            street = savedAddress.street,
                            lat = savedAddress.lat,
                            lng = savedAddress.lng,
                            area = savedAddress.area,
                            block = savedAddress.block,
                            countryName = savedAddress.countryName
                        )
                    )

                    hasAddedSavedAddress = true
                }
            } else {
                hasAddedSavedAddress = false
            }

            // If any call above throws, this line is not reached and loading stays true, because
            // the exception goes to exceptionHandler.
            loading.postValue(false)
        }
    }

    fun deleteAddress(addressId: Int) =
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            deleteAddressUseCase(addressId.toString())
            // The deleted id is posted before the reload, so the screen can react to that row
            // before the fresh list arrives.
            deleteSucceeded.postValue(addressId)
            hideProcessing()
            page = 1
            getMyAddresses()
        }
}
