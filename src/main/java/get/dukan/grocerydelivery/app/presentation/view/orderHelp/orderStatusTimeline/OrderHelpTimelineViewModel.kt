/*
 * Fetches the delivery log for an order again and again while a job supplied from outside stays
 * active. Each result is posted to a single-fire event.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class OrderHelpTimelineViewModel constructor(
    private val deliveryLogUseCase: GetDeliveryLogOrderUserCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : OrderHelpBaseViewModel<OrderHelpTimelineFragmentArgs>(interactor, provider) {

    /**
     * Must be assigned and active before getDeliveryLog reaches its loop. The loop checks it only
     * once at the start and then after each wait.
     */
    var pollingJob: Job? = null
    val deliveryLogEvent = SingleLiveEvent<DeliveryLog>()

    // Reloads the delivery log every 14 seconds for as long as the polling job is active.
    suspend fun getDeliveryLog(orderId: Int) {
        showProcessing()
        delay(100)
        // With a null or inactive job, the loop is skipped and hideProcessing is never reached.
        // Example: started at 0 s, the first fetch starts near 0.1 s, and each later fetch starts
        // 14 s after the previous one returns. An exception from the repository leaves the loop
        // and ends polling.
        while (pollingJob?.isActive == true) {
            deliveryLogEvent.postValue(deliveryLogUseCase.repository.getDeliveryLog(orderId))
            hideProcessing()
            delay(14000)
        }
    }

}
