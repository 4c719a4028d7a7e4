/*
 * Sends the cancel request through the use case on a coroutine and publishes the outcome for the
 * fragment. showProcessing runs before the call and hideProcessing runs after the result is
 * posted. Failures go to exceptionHandler, which comes from the base class.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.CancelUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

class UnlimitedCancelSubscriptionViewModel(
    private val cancelUnlimitedSubscriptionUseCase: CancelUnlimitedSubscriptionUseCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : BaseViewModel<UnlimitedCancelSubscriptionFragmentArgs>(interactor, provider) {

    val cancelResult = SingleLiveEvent<UnlimitedInfo>()

    fun cancelSubscription(
        unlimitedId: Int,
        subscriptionCode: String,
        cancellationReasonId: Int,
        cancellationReason: String
    ) {
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            // The use case takes cancellationReasonId before subscriptionCode, the reverse of this
            // method's parameter order.
            val pendingResult = cancelUnlimitedSubscriptionUseCase.execute(
                unlimitedId, cancellationReasonId, subscriptionCode, cancellationReason
            )
            // postValue hands the result to cancelResult, whose observer in the fragment then
            // navigates to the canceled screen.
            cancelResult.postValue(pendingResult)
            hideProcessing()
        }
    }
}
