/*
 * Loads the user's unlimited subscription for the change-subscription dialog and shows a
 * processing state while it runs. Observers read the result through unlimitedInfo. Guests get null
 * without any request being made.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class UnlimitedChangeSubscriptionViewModel(
    private val getMyUnlimitedSubscriptionUseCase: GetMyUnlimitedSubscriptionUseCase,
    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) :
    BaseViewModel<UnlimitedChangeSubscriptionDialogFragmentArgs>(
        interactor,
        coroutineContextProvider
    ) {

    val navigationEvent: LiveData<Any> get() = _navigationEvent
    private val _navigationEvent = SingleLiveEvent<Any>()

    val unlimitedInfo: LiveData<UnlimitedInfo?> get() = _unlimitedInfo
    private val _unlimitedInfo = SingleLiveEvent<UnlimitedInfo?>()

    fun loadInput() {
        viewModelScope.launch {
            // The show, load and hide steps run in order in one coroutine, so hideProcessing waits
            // for the load to finish.
            showProcessing()
            getMyUnlimitedSubscription()
            hideProcessing()
        }
    }

    // Guests have no subscription, so they get an empty value instead of a request.
    private suspend fun getMyUnlimitedSubscription() {
        // Writing value directly works here because viewModelScope runs on the main dispatcher by
        // default.
        if (userInteractor.isGuest()) _unlimitedInfo.value = null
        else getMyUnlimitedSubscriptionUseCase.repository.getMySubscription().let { info ->
            _unlimitedInfo.value = info
        }
    }

}
