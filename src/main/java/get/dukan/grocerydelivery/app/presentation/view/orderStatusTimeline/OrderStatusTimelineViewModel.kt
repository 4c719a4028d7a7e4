/*
 * Polls the delivery log for one order in a coroutine and pushes each result to the view through a
 * single-shot live event. After each result it waits fourteen seconds, and it repeats until the
 * job is cancelled.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingFragmentArgs

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderStatusTimelineViewModel(private val getDeliveryLogUseCase: GetDeliveryLogOrderUserCase,
                                   userInteractor: UserInteractor,
                                   coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<TrackingFragmentArgs>(userInteractor, coroutineContextProvider) {
    /**
     * Public so the fragment can cancel polling in onStop; each call to getDeliveryLog overwrites
     * it with the newest job.
     */
    var deliveryJob : Job? = null
    val deliveryLogEvent: SingleLiveEvent<DeliveryLog> = SingleLiveEvent()
    fun getDeliveryLog(orderId: Int){
        deliveryJob = viewModelScope.launch(context = coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            //give cancel delay to config of deliveryJob
            delay(100L)
            // Cancellation ends the loop either here or by interrupting one of the delay calls; an
            // exception from the use case also ends it and goes to exceptionHandler.
            while(deliveryJob?.isActive == true){
                val deliveryLog =  getDeliveryLogUseCase.getDeliveryLog(orderId)
                deliveryLogEvent.postValue(deliveryLog)
                // Runs after every fetch, while showProcessing runs only once, before the loop.
                hideProcessing()
                delay(14000)
            }
        }.also { it.start() }
    }
}
