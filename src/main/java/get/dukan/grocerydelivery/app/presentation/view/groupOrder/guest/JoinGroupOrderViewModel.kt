/*
 * Holds the join dialog's displayed values and runs the join request. The fragment posts its
 * arguments into the event holders. joinGroupOrder reads the stored group order id, calls the use
 * case with the cart store and posts the response for the fragment to act on.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.guest

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.usecase.groupOrder.JoinGroupOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class JoinGroupOrderViewModel(
    private val useCase: JoinGroupOrderUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<JoinGroupOrderDialogFragmentArgs>(userInteractor, coroutineContextProvider) {

    val groupOrderNameEvent = SingleLiveEvent<String>()
    val hostNameEvent = SingleLiveEvent<String>()
    val storeNameEvent = SingleLiveEvent<String>()
    val addressEvent = SingleLiveEvent<String>()
    /**
     * The value is nullable, and the fragment closes only on a non-null response.
     */
    val joinResultEvent = SingleLiveEvent<GroupOrderResponse?>()
    val groupOrderIdEvent = SingleLiveEvent<Int>()

    fun joinGroupOrder(cartStore: CartStore) {
        viewModelScope.launch {
            showLoading()
            val groupOrderId = groupOrderIdEvent.value
            // If no id has been stored yet, no request is made and only the loading state toggles.
            groupOrderId?.let {
                joinResultEvent.postValue(useCase.invoke(cartStore, groupOrderId))
            }
            hideLoading()
        }
    }


}
