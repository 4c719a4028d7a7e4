/*
 * Fetches the list of cancellation reasons from the use case inside viewModelScope. It runs on the
 * provider's main context, with the base class's exception handler. The fetch is wrapped in the
 * base class's processing calls, and the result is published to cancellationReasons for the
 * fragment to observe.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedCancellationReasonsUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class UnlimitedCancelSubscriptionReasonViewModel(
  private val reasonsUseCase: GetUnlimitedCancellationReasonsUseCase,
  interactor: UserInteractor,
  provider: CoroutineContextProvider
) : BaseViewModel<UnlimitedCancelSubscriptionReasonFragmentArgs>(interactor, provider) {

  val cancellationReasons = SingleLiveEvent<List<UnlimitedCancellationReason>>()

  fun getUnlimitedCancellationReasons(args: UnlimitedCancelSubscriptionReasonFragmentArgs) =
    viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
      showProcessing()
      // postValue hands the list to the LiveData's main-thread dispatch rather than setting it
      // synchronously.
      cancellationReasons.postValue(reasonsUseCase.getUnlimitedCancellationReasons())
      hideProcessing()
    }
}
