/*
 * View model for listing, deleting and paying with saved cards. Each action launches on the main
 * context with the base exceptionHandler and shows processing around the use case call. Results
 * are published through SingleLiveEvents, whose current values the fragment also reads as a cache.
 * A deletion edits the cached list locally and refetches only when there is nothing to edit.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.usecase.payment.DeletePaymentCardUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class ManagePaymentCardsViewModel(
    val getSavedPaymentCardsUseCase: GetSavedPaymentCardsUseCase,
    val deletePaymentCardUseCase: DeletePaymentCardUseCase,
    val initiatePaymentSessionUseCase: InitiatePaymentSessionUseCase,
    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, coroutineContextProvider) {

    /**
     * The fragment reads this value directly to decide between fetching and redrawing, so it acts
     * as the list cache.
     */
    val savedCardsEvent: SingleLiveEvent<List<CustomerSavedCard>> = SingleLiveEvent<List<CustomerSavedCard>>()
    val paymentSessionEvent: SingleLiveEvent<InitiatePaymentResponse> = SingleLiveEvent<InitiatePaymentResponse>()

    /**
     * If the use case throws, the exceptionHandler receives it and the assignment and
     * hideProcessing are skipped.
     */
    fun getSavedPaymentCards() {
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            val savedCards = getSavedPaymentCardsUseCase()
            savedCardsEvent.value = savedCards
            hideProcessing()
        }
    }

    fun deletePaymentCard(cardToken: String) {
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            deletePaymentCardUseCase(cardToken)
            // The list is copied so a new list instance is published rather than mutating the one
            // observers already hold. For example, a cached A,B,C with B deleted gives index 1 and
            // publishes A,C.
            val savedCards = savedCardsEvent.value?.toMutableList()

            // The elvis branch runs only when no list is cached. A token absent from the list
            // makes let return Unit, not null, so the refetch for that case happens inside let.
            savedCards?.let { cards ->
                val index = cards.indexOfFirst { it.cardToken == cardToken }
                if (index != -1) {
                    cards.removeAt(index)
                    savedCardsEvent.value = cards
                    hideProcessing()
                } else {
                    // The refetch launches its own coroutine, which calls hideProcessing itself,
                    // so this branch does not.
                    getSavedPaymentCards()
                }
            } ?: getSavedPaymentCards()
        }
    }

    // Initiate payment session
    fun initiatePaymentSession() {
        // The response reaches the fragment through the paymentSessionEvent observer.
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            val response = initiatePaymentSessionUseCase()
            paymentSessionEvent.value = response
            hideProcessing()
        }
    }
}
