/*
 * Loads an order's saved addresses one page at a time and submits customer support requests. Each
 * call launches in viewModelScope, shows processing, awaits a repository call and then hides
 * processing. Loaded addresses accumulate in addresses, and a copy is posted through
 * addressesEvent. Submitting navigates to whatever content the response names, and it needs
 * orderHelpMetaData to be set first.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import androidx.lifecycle.viewModelScope
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderSavedAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderHelpOrderAddressesViewModel(
    private val getSavedAddressesUseCase: GetOrderSavedAddressesUseCase,
    private val submitRequestUseCase: SubmitCustomerSupportRequestUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpOrderAddressesFragmentArgs>(
    userInteractor,
    coroutineContextProvider
) {

    /**
     * Must be assigned before submitCompensationRequest runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderHelpMetaData: OrderHelpMetaData

    val addressesEvent = SingleLiveEvent<MutableList<Any>>()
    val addresses: MutableList<Any> = mutableListOf()
    /**
     * Page number passed to the repository; nothing in this class advances it, so callers must
     * increment it to fetch later pages.
     */
    var page = 1
    var orderId = 0
    var selectedAddressIndex = 0
    var addressCount = 0


    fun getOrderSavedAddresses(orderId: Int) {
        viewModelScope.launch {
            showProcessing()
            val savedAddresses = getSavedAddressesUseCase.repository.getOrderSavedAddresses(orderId, page)
            // count of the last fetched page, not of all loaded addresses
            addressCount = savedAddresses.size
            addresses.addAll(savedAddresses)
            // Posting a copy means observers never share the list that later pages keep appending
            // to.
            addressesEvent.postValue(addresses.toMutableList())
            hideProcessing()
        }
    }

    fun submitCompensationRequest(request: OrderHelpCustomerSupportRequest) {
        viewModelScope.launch {
            showProcessing()
            val contentModel = submitRequestUseCase.repository.submitCustomerSupportRequest(request)

            // Navigation runs on the main dispatcher; a missing content type falls back to UNKNOWN
            // and missing content falls back to NoContentModel.
            withContext(coroutineContextProvider.mainDispatcher) {
                navigateToContent(
                    contentType = contentModel.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                    hostContent = contentModel.orderHelpContent?.content ?: NoContentModel(),
                    metaData = orderHelpMetaData
                )
            }

            hideProcessing()
        }
    }


}
