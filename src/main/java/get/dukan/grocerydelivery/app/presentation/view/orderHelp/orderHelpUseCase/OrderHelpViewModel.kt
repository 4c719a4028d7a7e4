/*
 * Fetches the help options for an order and then the content for a chosen slug, each in a
 * coroutine on the IO context. Results are posted to single-delivery live events. Thrown
 * exceptions go to the base class's exceptionHandler.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpOptionsUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.launch

class OrderHelpViewModel(
        private val optionsUseCase: GetOrderHelpOptionsUseCase,
        private val contentUseCase: GetOrderHelpContentUseCase,
        interactor: UserInteractor,
        coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpMetaData>(interactor, coroutineContextProvider) {

    /**
     * SingleLiveEvent delivers each posted value once rather than replaying it to new observers.
     */
    val optionsLiveData = SingleLiveEvent<List<OrderHelpOption>>()
    val contentLiveData = SingleLiveEvent<OrderHelpContentInfo>()
    val loadingLiveData = SingleLiveEvent<Boolean>()

    /**
     * If the fetch throws, exceptionHandler receives it and no options are posted; the loading flag is still cleared.
     */
    fun getOrderHelpOptionsList(orderId: Int) {
        // The work runs off the main thread, so every update uses postValue instead of setValue.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            loadingLiveData.postValue(true)
            try {
                val optionsList = optionsUseCase.repository.getOrderHelpOptionsList(orderId)
                optionsLiveData.postValue(optionsList)
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Unlike the options load, this signals loading through the base class's showProcessing and
     * hideProcessing, not loadingLiveData.
     */
    fun getOrderHelpSlugContent(orderId: Int, slug: String) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            // If this throws, the content is not posted and hideProcessing is not reached; the
            // exception goes straight to exceptionHandler.
            val contentInfo = contentUseCase.repository.getOrderHelpContent(orderId, slug)
            contentLiveData.postValue(contentInfo)
            hideProcessing()
        }
    }
}
