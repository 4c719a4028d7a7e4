/*
 * Fetches the customer's prize for PrizeFragment and publishes it through the prize event. Each
 * getPrize call launches on the main context with the base exceptionHandler and marks progress
 * around the request.
 */
package get.dukan.grocerydelivery.app.presentation.view.prize

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.prize.Prize
import get.dukan.grocerydelivery.app.domain.usecase.prize.GetCustomerPrizeUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

/**
 * backs the [PrizeFragment]
 */
class PrizeViewModel(
    private val getPrizeUseCase: GetCustomerPrizeUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    val prize = SingleLiveEvent<Prize>()

    fun getPrize() {
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            // If this call throws, hideProcessing is never reached and the exception goes to
            // exceptionHandler.
            val result = getPrizeUseCase.repository.getCustomerPrize()
            // setValue is called from the main context given at launch.
            prize.setValue(result)
            hideProcessing()
        }
    }
}
