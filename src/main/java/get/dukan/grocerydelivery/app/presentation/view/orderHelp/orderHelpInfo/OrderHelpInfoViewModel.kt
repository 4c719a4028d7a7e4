/*
 * Keeps the info screen's view state: infoVisible starts false, and startTimer sets it true after
 * the given delay so an observer can reveal the info view. logScreenView reports the screen to
 * analytics. The timer runs in viewModelScope, so clearing the view model cancels a pending
 * reveal.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel

class OrderHelpInfoViewModel(
    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpInfoFragmentArgs>(interactor, coroutineContextProvider) {

    val infoVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Logs this help screen as viewed, under the option's slug. */
    fun logScreenView(metaData: OrderHelpMetaData) {
        // A null slug logs nothing; slug "late" logs "order_help_late".
        metaData.orderHelpSlug?.let { EventLogger.logScreenView("order_help_$it") }
    }

    /** Shows the info view once the button's timer (seconds) has run out. */
    fun startTimer(seconds: Int) {
        viewModelScope.launch {
            // Long math keeps large counts from overflowing Int: 5 waits 5000 ms, while 0 or a
            // negative count sets the value at once.
            delay(seconds * 1000L)
            infoVisible.value = true
        }
    }
}
