/*
 * Drives the order-placed screen: loadInput stores the order, shows progress, loads cart products,
 * then fetches the payment status through retryBackoff, publishing results as SingleLiveEvent
 * values. getOrderPaymentStatus reads the shared order field, so loadInput must run before any
 * status lookup. abandonOrder, and checkPaymentStatus built on it, abandon an order by id on the
 * IO context and report the outcome through abandonedEvent and a callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.util.retryBackoff
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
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
        val appPreferences: PreferencesDataSource,
        coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<OrderPlacedFragmentArgs>(interactor, coroutineContextProvider) {

    var order: Order? = null
    val paymentStatus = SingleLiveEvent<PaymentStatusModel>()
    var cartStore: CartStore? = null
    val cartProducts = SingleLiveEvent<List<ProductEntity>?>(emptyList())
    val isFromCheckout = SingleLiveEvent(false)
    val abandonedEvent = SingleLiveEvent(false)

    /**
     * Does nothing while order is null; otherwise sets cartStore before posting the status, so
     * observers of paymentStatus see the refreshed cart.
     */
    private suspend fun getOrderPaymentStatus() {
        order?.let {
            cartStore = storeInteractor.getCart()
            paymentStatus.postValue(getOrderPaymentStatusUseCase(it))
        }
    }

    private suspend fun getProductFromCart() {
        // Only look up cart products when the cart is not empty
        if ((storeInteractor.getStoreUpdates().firstOrNull() ?: 0) != 0) {
            // Posts the first non-empty search result list, or null if the flow completes without
            // one.
            cartProducts.postValue(
                storeInteractor.getStoreSearchResults().firstOrNull { it.isNotEmpty() }
            )
        }
    }

    fun abandonOrder(orderId: Int, callback: (Boolean) -> Unit) {
        // The repository call runs on the IO context, while the event value and the callback are
        // switched to the main context.
        viewModelScope.launch(coroutineContextProvider.io) {
            try {
                showProcessing()
                abandonOrderUseCase.orderRepository.abandonOrder(orderId)
                withContext(coroutineContextProvider.main) {
                    abandonedEvent.value = true
                    callback(true)
                }
                hideProcessing()
            } catch (e: Exception) {
                // On any exception the event is posted false and the callback gets false; progress
                // is hidden on both paths.
                abandonedEvent.postValue(false)
                withContext(coroutineContextProvider.main) {
                    callback(false)
                }
                hideProcessing()
            }
        }
    }

    /** Gives up the unpaid order (try again, change payment method) and runs [onAbandoned] once it is abandoned. */
    fun checkPaymentStatus(orderId: Int, onAbandoned: () -> Unit) = abandonOrder(orderId) { if (it) onAbandoned() }

    /** Ends the loading that loadInput started, once a payment status has arrived. */
    fun load() = hideProcessing()

    fun loadInput(order: Order) {
        this.order = order
        viewModelScope.launch {
            showProcessing()
            getProductFromCart()

            // Waits one second after the cart lookup before the first payment-status request.
            delay(1000)
            // Hands getOrderPaymentStatus to retryBackoff with times 3, initialDelay 1000,
            // maxDelay 4000 and factor 2.0, plus OrderPlacedLoadAction bound to this view model as
            // its finally step.
            retryBackoff(
                times = 3,
                initialDelay = 1000,
                maxDelay = 4000,
                factor = 2.0,
                block = { getOrderPaymentStatus() },
                finally = OrderPlacedLoadAction(this@OrderPlacedViewModel)
            )
        }
    }
}
