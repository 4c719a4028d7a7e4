package get.dukan.grocerydelivery.app.presentation.view.orderPlaced

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.dallevik.core.util.retryWithBackoff
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.usecase.order.AbandonOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetOrderPaymentStatusUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderPlacedViewModel(
        interactor: UserInteractor,
        private val getOrderPaymentStatusUseCase: GetOrderPaymentStatusUseCase,
        private val storeInteractor: StoreInteractor,
        private val abandonOrderUseCase: AbandonOrderUseCase,
        coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<OrderPlacedFragmentArgs>(interactor, coroutineContextProvider) {

    var order: Order? = null
    val paymentStatusEvent = SingleLiveEvent<PaymentStatusModel>()
    var cartStore: CartStore? = null
    val products = SingleLiveEvent<List<Any>?>(emptyList())
    val abandonedEvent = SingleLiveEvent(false)

    /**
     * Does nothing while order is null. cartStore is assigned before the status is posted, so it
     * is already set when observers receive the event.
     */
    private suspend fun getOrderPaymentStatus() {
        order?.let {
            cartStore = storeInteractor.getCart()
            paymentStatusEvent.postValue(getOrderPaymentStatusUseCase.getPaymentStatus(it))
        }
    }

    private suspend fun getProductFromCart() {
        // Only look up cart products when the cart is not empty
        if ((storeInteractor.getStoreUpdates().firstOrNull() ?: 0) != 0) {
            // Posts the first non-empty search result, or null if the flow ends without one.
            products.postValue(
                storeInteractor.getStoreSearchResults().firstOrNull { it.isNotEmpty() }
            )
        }
    }

    fun abandonOrder(orderId: Int, callback: (Boolean) -> Unit) {
        try {
            viewModelScope.launch(coroutineContextProvider.io) {
                showProcessing()
                abandonOrderUseCase.abandonOrder(orderId)
                // Switches to the main context so value can be assigned directly and the callback
                // runs on the main thread.
                withContext(coroutineContextProvider.main) {
                    abandonedEvent.value = true
                    callback(true)
                }
                hideProcessing()
            }
        } catch (e: Exception) {
            abandonedEvent.postValue(false)
            callback(false)
            hideProcessing()
        }
    }

    fun loadInput() {
        viewModelScope.launch {
            showProcessing()
            getProductFromCart()

            // Waits one second before the first payment status request.
            delay(1000)
            // By these arguments, waits start at 1000 ms and double up to the 4000 ms cap (1000,
            // 2000, 4000), for at most three retries.
            retryWithBackoff(
                maxRetries = 3,
                initialDelay = 1000,
                maxDelay = 4000,
                backoffMultiplier = 2.0,
                block = { getOrderPaymentStatus() },
                action = OrderPlacedLoadAction(this@OrderPlacedViewModel)
            )
        }
    }
}
