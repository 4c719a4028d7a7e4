/*
 * Sends a customer-support request for a cancelled order and moves the screen to whatever help
 * content comes back. The request runs on the IO context with the base class's exception handler,
 * and the processing indicator is shown around the call. Navigation then happens on the main
 * context.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import androidx.lifecycle.viewModelScope

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderHelpCancellationReasonViewModel(
    val submitRequestUseCase: SubmitCustomerSupportRequestUseCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpCancellationReasonFragmentArgs>(interactor, provider) {
    /**
     * This must be set before a submit result arrives, because the navigation reads it and an
     * unset lateinit throws.
     */
    lateinit var orderHelpMetaData: OrderHelpMetaData

    fun submitCompensationRequest(request: OrderHelpCustomerSupportRequest) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            val result = submitRequestUseCase.execute(request)
            withContext(coroutineContextProvider.main) {
                // A response without content falls back to an empty NoContentModel with the
                // UNKNOWN type.
                navigateToContent(
                    result.orderHelpContent?.content ?: NoContentModel(),
                    contentType = result.orderHelpContent?.type
                        ?: OrderHelpContentType.UNKNOWN,
                    orderHelpMetaData
                )
            }
            hideProcessing()
        }
    }
}
