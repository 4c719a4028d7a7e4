/*
 * Fetches the redeemable cashback for a vendor and hands it to the dialog. getRedeemableCashback
 * runs the use case in viewModelScope on the IO context with the base exceptionHandler. It shows
 * processing around the call and posts the resulting list once through cashbackEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.cashback.CashbackRedeemable
import get.dukan.grocerydelivery.app.domain.usecase.cashback.GetCashbackRedeemableUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class CashbackRedeemableViewModel(
    private val getRedeemableCashbackUseCase: GetCashbackRedeemableUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<CashbackRedeemableDialogFragmentArgs>(userInteractor = userInteractor,
    coroutineContextProvider = coroutineContextProvider) {

    /**
     * A SingleLiveEvent, so each fetched list is delivered once rather than replayed to new
     * observers.
     */
    val cashbackEvent = SingleLiveEvent<List<CashbackRedeemable>>()

    fun getRedeemableCashback(vendorId: Int) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()

            getRedeemableCashbackUseCase(vendorId).also {
                // postValue is used because this runs on the IO context, off the main thread.
                cashbackEvent.postValue(it)
            }

            hideProcessing()
        }
    }

}
