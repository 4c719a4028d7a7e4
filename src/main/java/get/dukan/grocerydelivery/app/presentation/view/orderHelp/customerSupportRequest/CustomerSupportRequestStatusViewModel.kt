/*
 * Fetches a customer support request's status by id and publishes it through statusEvent. The
 * screen passes its navigation arguments to getCustomerSupportStatus, which runs the use case in
 * viewModelScope on the IO dispatcher. The processing display, the exception handler and the
 * dispatcher provider come from OrderHelpBaseViewModel.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCustomerSupportRequestStatusUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.launch

class CustomerSupportRequestStatusViewModel(
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
    private val getCustomerSupportRequestStatusUseCase: GetCustomerSupportRequestStatusUseCase
) : OrderHelpBaseViewModel<OrderHelpCustomerSupportRequestStatusFragmentArgs>(
    userInteractor,
    coroutineContextProvider
) {

    val statusEvent = SingleLiveEvent<CustomerSupportStatusContent>()

    fun getCustomerSupportStatus(args: OrderHelpCustomerSupportRequestStatusFragmentArgs) {
        val id = args.content.id
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            // If the use case throws, the post and hideProcessing below are skipped.
            val content = getCustomerSupportRequestStatusUseCase.getCustomerSupportStatus(id)
            // postValue is used rather than setValue because this coroutine runs on the IO
            // dispatcher, off the main thread.
            statusEvent.postValue(content)
            hideProcessing()
        }
    }

}
