/*
 * Fetches a store's promotions and validates a typed code, posting each result to its own
 * single-use event. Every request posts loading true before it starts and false when it ends. Both
 * calls run on the io context with the base class's exception handler, so thrown errors go to that
 * handler and not to the result events.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.ValidatePromotionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class PromotionViewModel(
    interactor: UserInteractor,
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val validatePromotionUseCase: ValidatePromotionUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<PromoCodeDialogFragmentArgs>(interactor, coroutineContextProvider) {

    /**
     * Must be set before validatePromoCode runs; getPromoCodes takes its own store id and does not
     * set this field.
     */
    lateinit var storeId: String

    val promoCodesEvent = SingleLiveEvent<List<Promotion>>()
    val validatedPromotionEvent = SingleLiveEvent<Promotion>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    fun getPromoCodes(storeId: String) {
        // postValue is used because this block runs on the io context, off the main thread.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            loadingEvent.postValue(true)
            try {
                promoCodesEvent.postValue(getPromotionsUseCase.repository.getPromotions(storeId))
            } finally {
                // Posted whether the fetch returns or throws.
                loadingEvent.postValue(false)
            }
        }
    }

    fun validatePromoCode(promoCode: String) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            loadingEvent.postValue(true)
            try {
                validatedPromotionEvent.postValue(
                    validatePromotionUseCase.repository.validatePromotion(promoCode, storeId)
                )
            } finally {
                loadingEvent.postValue(false)
            }
        }
    }
}
