/*
 * Loads the user's unlimited subscription through the use case's repository and publishes it on a
 * SingleLiveEvent. Processing is shown around the request.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

class UnlimitedSubscriptionViewModel(
    private val getMySubscriptionUseCase: GetMyUnlimitedSubscriptionUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    val subscriptionLiveData = SingleLiveEvent<UnlimitedInfo>()

    fun getMySubscription() {
        // Runs on the main context, so setValue below is called on the main thread as LiveData
        // requires. Exceptions go to the base class's exceptionHandler.
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            // Publishes whatever the repository returns directly to subscriptionLiveData.
            getMySubscriptionUseCase.repository.getMySubscription().let(subscriptionLiveData::setValue)
            hideProcessing()
        }
    }

}
