/*
 * Drives an order-tracking screen: it polls an order on a timer, streams the driver's location
 * after fetching an auth token and waiting for one order-status emission, and cancels orders.
 * Results reach the screen through LiveData and one-shot events, while navigation and errors go
 * through messageEvent and errorEvent from the base class. getOrderById polls while trackingJob is
 * active and stopTracking cancels that job, so cancelling it ends polling.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.CancelOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackingViewModel(
    private val getOrderUseCase: GetOrderUseCase,
    private val trackingInteractor: TrackingInteractor,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getFirebaseAuthTokenUseCase: GetFirebaseAuthTokenUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<TrackingFragmentArgs>(userInteractor, coroutineContextProvider) {

    val orderEvent = SingleLiveEvent<Order>()
    /**
     * Holds the latest driver location; failed results leave the previous value in place.
     */
    val driverLocation = MutableLiveData<DriverLocationDto?>()
    val orderCancelledEvent = SingleLiveEvent<Boolean>()

    /**
     * The polling loop in getOrderById checks this job on every pass to decide whether to keep
     * going.
     */
    var trackingJob: Job? = null

    fun navigateToOrder(orderId: String) {
        val directions = TrackingFragmentDirections.actionTrackingFragmentToOrderDetailsFragment(
            orderId = orderId.toInt(),
        )
        messageEvent.postValue(directions)
    }

    fun stopTracking() {
        trackingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    fun cancelOrder(orderId: Int) {
        viewModelScope.launch {
            showProcessing()
            cancelOrderUseCase.execute(orderId = orderId, notes = "")
            // Polling stops before the cancelled event fires, so no later order update follows it.
            stopTracking()
            orderCancelledEvent.value = true
            hideProcessing()
        }
    }

    fun getOrderById(orderId: Int) {
        trackingJob = viewModelScope.launch {
            showProcessing()
            // Gives the caller time to store the launched job
            delay(100)
            // If no job was stored, the error is posted and the loop below never runs, because its
            // condition is false.
            if (trackingJob == null) {
                errorEvent.value = IllegalStateException("Something went wrong!")
            }
            // Polls the order while tracking is active
            while (trackingJob?.isActive == true) {
                val order = getOrderUseCase.execute(orderId)
                orderEvent.value = order
                hideProcessing()
                // Waits 14 seconds between requests; cancelling the job during this delay throws
                // and ends the loop.
                delay(14000)
            }
        }
    }

    fun observeDriverLocation(orderId: String) {
        viewModelScope.launch {
            try {
                val authToken = getFirebaseAuthTokenUseCase.getAuthTokenFlow().first()
                // Waits for one status emission before location updates start, and discards the
                // status value itself.
                trackingInteractor.observeOrderStatus(authToken = authToken).first()
                trackingInteractor.observeDriverLocation(orderId = orderId)
                    .collect { result ->
                        if (result.isSuccess) {
                            driverLocation.value = result.getOrNull()
                        }
                    }
            } catch (e: Exception) {
                // Failures in the token, status or location steps are only logged.
                Timber.e(e)
            }
        }
    }
}
