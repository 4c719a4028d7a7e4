/*
 * Loads the refund payment methods for an order and submits a compensation request, showing a
 * loading indicator around each call through BaseViewModel. getRefundPaymentMethods posts the
 * fetched list to a one-shot event for the screen to observe. submitCompensationRequest runs its
 * use case and then, on the main context, navigates to the request status screen, passing
 * orderHelpInfo. The caller must set orderHelpInfo before submitting, because that navigation step
 * is skipped while it is null.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCompensationRequestUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetPaymentMethodsUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderHelpRefundMethodsViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val submitCompensationRequestUseCase: SubmitCompensationRequestUseCase,
    interactor: UserInteractor,
    provider: CoroutineContextProvider
) : BaseViewModel<OrderHelpRefundMethodsFragmentArgs>(interactor, provider) {

    val refundPaymentMethods = SingleLiveEvent<List<CheckoutPaymentMethod>>()

    /**
     * The caller sets this before submitCompensationRequest; if it is null the request is still
     * sent but the screen stays where it is.
     */
    var orderHelpInfo: OrderHelpInfo? = null

    fun getRefundPaymentMethods(orderId: String) {
        viewModelScope.launch {
            showLoading()
            // postValue hands the list to the observer without requiring this coroutine to be on
            // the main thread.
            refundPaymentMethods.postValue(getPaymentMethodsUseCase.execute(orderId, "refund"))
            hideLoading()
        }
    }

    fun submitCompensationRequest(request: OrderHelpCompensationRequest) {
        viewModelScope.launch {
            showLoading()
            submitCompensationRequestUseCase.execute(request)
            // Switches to provider.main because navigation is assigned through value rather than
            // posted.
            withContext(provider.main) {
                orderHelpInfo?.let {
                    navigation.value =
                        OrderHelpRefundMethodsFragmentDirections.actionOrderHelpRefundMethodsFragmentToOrderHelpCompensationRequestStatusFragment(
                            it
                        )
                }
            }
            // Runs after navigation has been set, so the loading indicator stays up until the
            // screen change has been requested.
            hideLoading()
        }
    }

}
