/*
 * Sends an order rating off the main thread and signals success through rateOrderResult, which the
 * fragment observes in order to close the screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.order.RateOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class RateOrderViewModel(
    interactor: UserInteractor,
    private val rateOrderUseCase: RateOrderUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, coroutineContextProvider) {

    fun rateOrder(orderID: Int, driverRating: Int, driverFeedback: String?, storeRating: Int, storeFeedback: String?) {
        // Runs on the IO context with the base exceptionHandler. If the repository call throws,
        // the lines after it do not run, so no success is posted.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            this@RateOrderViewModel.showProcessing()
            // The repository takes the store (merchant) rating first, then the driver (rider) rating.
            rateOrderUseCase.repository.rateOrder(orderID, storeRating, storeFeedback.orEmpty(), driverRating, driverFeedback.orEmpty())
            // Uses postValue, not setValue, because this code runs on a background thread.
            rateOrderResult.postValue(true)
            this@RateOrderViewModel.hideProcessing()
        }
    }

    val rateOrderResult = SingleLiveEvent<Any>()
}
