/*
 * Loads promo codes for a search query and validates one code against the current store, each
 * inside a coroutine started with launchSetState on viewModelScope. Both methods call the
 * repository held by their use case and pass the result into promoCodesLiveData or
 * validatedPromoCode. Both share isLoading, passing it true before their repository call and false
 * after.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import get.dukan.grocerydelivery.app.domain.model.promocode.PromoCode
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import ha.ErrorHandler
import jd.PromoCodeUiState
import mb.PromoCodesUseCase
import mb.ValidatePromoCodeUseCase
import t4.i_2

class PromoCodeViewModel(
    errorHandler: ErrorHandler,
    val fetchPromoCodesUseCase: PromoCodesUseCase,
    val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    ioDispatcher: t4.a_2,
    ) : BaseViewModel<PromoCodeUiState>(errorHandler, ioDispatcher) {

    val promoCodesLiveData = i_2<List<PromoCode>>()
    val validatedPromoCode = i_2<PromoCode>()
    val isLoading = i_2<Boolean>()
    lateinit var storeId: String
    // For fetching promo codes
    fun getPromoCodes(query: String) = viewModelScope.launchSetState  {
        isLoading.m(true)
        val promoCodes = fetchPromoCodesUseCase.repository.getPromoCodes(query)
        promoCodesLiveData.m(promoCodes)
        isLoading.m(false)
    }

    // For validating a single promo code
    fun validatePromoCode(code: String) = viewModelScope.launchSetState  {
        isLoading.m(true)
        // Reads storeId, which must be assigned before this runs because reading an unset lateinit
        // property throws UninitializedPropertyAccessException.
        val result = validatePromoCodeUseCase.repository.validatePromoCode(code,storeId)
        validatedPromoCode.m(result)
        isLoading.m(false)
    }

}
