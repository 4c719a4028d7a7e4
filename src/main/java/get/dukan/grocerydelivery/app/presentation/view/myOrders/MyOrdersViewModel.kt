/*
 * Loads the customer's orders one page at a time and runs reorders, reporting each result through
 * events that the screen observes. getMyOrders publishes the guest status first and stops for
 * guests; otherwise it fetches one page in the background, setting isLoading to true before the
 * fetch and false after it, and adds each page to loadedOrders. A reorder starts from an order id,
 * and a cart conflict comes back as reorderConflictEvent. After that, clearCartAndReorder empties
 * the cart and retries with the returned model. page is never changed in this class.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import get.dukan.grocerydelivery.app.domain.usecase.order.GetMyOrdersUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderOperationState
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class MyOrdersViewModel(
    userInteractor: UserInteractor,
    private val getMyOrdersUseCase: GetMyOrdersUseCase,
    private val reorderUseCase: ReorderUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    var ordersLoaded = false
    var isReordering = false
    val ordersEvent = SingleLiveEvent<List<MyOrder>?>()
    val loadedOrders = SingleLiveEvent<MutableList<MyOrder>?>()
    val isLoading = SingleLiveEvent<Boolean>()
    var page = 1
    val reorderConflictEvent = SingleLiveEvent<Pair<ReorderModel, String>?>()
    val groupOrderConflictEvent = SingleLiveEvent<Unit?>()

    fun getMyOrders() {
        val isGuest = userInteractor.isGuest()
        // This uses value, not postValue, so getMyOrders must be called on the main thread.
        redirectEvent.value = isGuest
        if (isGuest) return
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            isLoading.postValue(true)

            // 20 orders per page
            val orders = getMyOrdersUseCase.repository.getMyOrders(page, 20)
            ordersEvent.postValue(orders)
            ordersLoaded = true

            // Append the new page to the orders loaded so far
            val loadedOrdersArray = loadedOrders.value
            // The first page finds no list, so a new mutable copy is posted. Later pages are
            // appended to that list in place without posting again: 20 orders from page 1 and then
            // 5 from page 2 leave 25 in the same list. Each page also goes out alone on
            // ordersEvent.
            if (loadedOrdersArray != null) {
                loadedOrdersArray.addAll(orders)
            } else {
                loadedOrders.postValue(orders.toMutableList())
            }

            isLoading.postValue(false)
        }
    }

    fun executeReorder(id: Int) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            // The first attempt passes only the order id and no model.
            reorder(null, id)
            hideProcessing()
        }
    }

    private suspend fun reorder(reorderModel: ReorderModel?, id: Int?) {
        // A CartConflict posts the model together with the old store name, which is the pair that
        // the UI handler's conflict branch expects. Success posts a navigation to the cart on
        // messageEvent.
        when (val state = reorderUseCase.reorder(reorderModel, id)) {
            is ReorderOperationState.CartConflict -> {
                reorderConflictEvent.postValue(Pair(state.reorderModel, state.oldStoreName))
            }
            is ReorderOperationState.GroupOrderConflict -> {
                // null is posted only to fire the event, since this conflict carries no data.
                groupOrderConflictEvent.postValue(null)
            }
            ReorderOperationState.Failed -> {
                errorEvent.postValue(IllegalStateException("Something went wrong!"))
            }
            ReorderOperationState.Success -> {
                messageEvent.postValue(NavGraphMainDirections.actionGlobalCartFragment())
            }
        }
    }

    fun clearCartAndReorder(reorderModel: ReorderModel) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            clearCartUseCase.clearCart()
            // The retry passes the model from the earlier CartConflict and a null id, the reverse
            // of executeReorder, and runs only after the cart has been cleared.
            reorder(reorderModel, null)
            hideProcessing()
        }
    }
}
