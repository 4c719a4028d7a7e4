/*
 * Sends the request typed on the manual-input screen and moves to the help content returned for
 * it. The processing indicator, exception handler and navigateToContent come from
 * OrderHelpBaseViewModel.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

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

/**
 * The manual-input screen's view model: sends the typed request and opens the content the answer
 * names; continuing without sending goes through navigateToContent directly.
 */
class OrderHelpManualInputViewModel(
    private val submitRequestUseCase: SubmitCustomerSupportRequestUseCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpManualInputFragmentArgs>(interactor, provider) {

    /**
     * Must be assigned before submitSupportRequest runs, which passes it along with the content;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderHelpMetaData: OrderHelpMetaData

    var feedback: String = ""

    fun submitSupportRequest(request: OrderHelpCustomerSupportRequest) {
        viewModelScope.launch(exceptionHandler) {
            showProcessing()
            // If execute throws, the exception goes to exceptionHandler and neither the navigation
            // nor hideProcessing runs.
            val result = submitRequestUseCase.execute(request)
            // An answer without content still navigates, using NoContentModel and the UNKNOWN
            // type.
            navigateToContent(
                result.orderHelpContent?.content ?: NoContentModel(),
                result.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                orderHelpMetaData
            )
            hideProcessing()
        }
    }
}
