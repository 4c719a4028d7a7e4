/*
 * Stores a Freshchat restore id for an order through a use case. Progress is reported with the
 * base view model's showProcessing and hideProcessing calls.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.order.SetOrderFreshChatRestoreIdUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.launch

class OrderHelpCustomerSupportViewModel(
    private val setOrderFreshChatRestoreIdUseCase: SetOrderFreshChatRestoreIdUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpCustomerSupportFragmentArgs>(
    userInteractor = userInteractor,
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * Processing is shown first. A null id hides it at once, while a non-null id runs the use case
     * on the IO dispatcher and hides processing after the use case returns.
     */
    fun setFreshChatRestoreId(orderId: Int, freshChatRestoreId: String?) {
        showProcessing()
        freshChatRestoreId?.let {
            viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
                setOrderFreshChatRestoreIdUseCase(orderId, it)
                hideProcessing()
            }
        } ?: hideProcessing()
    }
}
