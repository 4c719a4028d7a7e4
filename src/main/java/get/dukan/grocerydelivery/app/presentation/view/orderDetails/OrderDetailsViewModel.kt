/*
 * Loads an order for the details screen and runs reorders, reporting each outcome through one-shot
 * LiveData events. Both reorder entry points share a private helper that maps the use case's state
 * to an event. A cart conflict carries the reorder model and the old store name, a group order
 * conflict posts null, success posts navigation to the cart, and failure posts an error. Each
 * coroutine wraps its work in showProcessing and hideProcessing and runs under the base
 * exceptionHandler.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderOperationState
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    userInteractor: UserInteractor,
    private val getOrderUseCase: GetOrderUseCase,
    private val reorderUseCase: ReorderUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    val orderLiveData = SingleLiveEvent<Order>()

    val cartConflictLiveData = SingleLiveEvent<Pair<ReorderModel, String>>()
    val groupOrderConflictLiveData = SingleLiveEvent<Any?>()

    /**
     * The shown callers set exactly one argument: a model when retrying after the cart is cleared,
     * or an order id for a first attempt.
     */
    private suspend fun reorder(reorder: ReorderModel?, orderId: Int?) {
        when (val state = reorderUseCase.reorder(reorder, orderId)) {
            is ReorderOperationState.CartConflict -> cartConflictLiveData.postValue(Pair(state.reorderModel, state.oldStoreName))
            is ReorderOperationState.GroupOrderConflict -> groupOrderConflictLiveData.postValue(null)
            ReorderOperationState.Success -> messageEvent.postValue(NavGraphMainDirections.actionGlobalCartFragment())
            ReorderOperationState.Failed -> errorEvent.postValue(IllegalStateException("Something went wrong!"))
        }.let { } // makes the when exhaustive
    }

    fun clearCartAndReorder(reorder: ReorderModel) {
        // Reorder work runs on the provider's io context.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            // The cart is cleared before the reorder call, so the stored model is retried against
            // an empty cart.
            clearCartUseCase.clearCart()
            reorder(reorder, null)
            hideProcessing()
        }
    }

    fun executeReorder(orderId: Int) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            reorder(null, orderId)
            hideProcessing()
        }
    }

    fun getOrder(orderId: Int) {
        // Unlike the reorder paths, no io context is added here, so the scope's default dispatcher
        // is used.
        viewModelScope.launch(exceptionHandler) {
            showProcessing()
            // The repository is reached through the use case's orderRepository property rather
            // than a method of the use case.
            val order = getOrderUseCase.orderRepository.getOrder(orderId)
            orderLiveData.postValue(order)
            // Waiting 100 ms after posting means the processing indicator is hidden only after the
            // order value has been posted.
            delay(100L)
            hideProcessing()
        }
    }
}
