package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import androidx.lifecycle.MutableLiveData
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

/**
 * Typed on the info fragment's args; the interactor and coroutine context go straight to
 * OrderHelpBaseViewModel.
 */
class OrderHelpInfoViewModel(
    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpInfoFragmentArgs>(interactor, coroutineContextProvider) {

    /**
     * Starts false, so the info view stays hidden until true is posted.
     */
    val infoVisible: MutableLiveData<Boolean> = MutableLiveData(false)
}
