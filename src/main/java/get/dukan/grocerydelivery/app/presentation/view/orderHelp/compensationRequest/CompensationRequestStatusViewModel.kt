/*
 * Loads the compensation request status for one order and help topic, taken from the navigation
 * args. It emits the result once through contentLiveEvent. The base class supplies the loading
 * indicator, the coroutine context provider and the exception handler.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequest

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CompensationStatusContent
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCompensationRequestStatusUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class CompensationRequestStatusViewModel(
    interactor: UserInteractor,
    schedulers: CoroutineContextProvider,
    private val getCompensationRequestStatusUseCase: GetCompensationRequestStatusUseCase
) : BaseViewModel<OrderHelpCompensationRequestStatusFragmentArgs>(interactor, schedulers) {

    val contentLiveEvent = SingleLiveEvent<CompensationStatusContent>()

    override fun loadDataWith(args: OrderHelpCompensationRequestStatusFragmentArgs) {
        val orderId = args.orderHelpInfo.orderId
        val slug = args.orderHelpInfo.orderHelpSlug.value

        // The work runs on the io context. If the repository call throws, showLoading has already
        // run, the remaining lines are skipped, and the throwable goes to exceptionHandler.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showLoading()
            val content = getCompensationRequestStatusUseCase.repository.getCompensationRequestStatus(orderId, slug)
            contentLiveEvent.n(content)
            hideLoading()
        }
    }

}
