/*
 * Drives the unlimited-subscription payment dialog: each public call launches a coroutine on the
 * main dispatcher that shows progress, calls a repository reached through a use case, posts the
 * result to a one-shot event and hides progress. initiatePaymentSession must run first, because it
 * stores baseSession, the charge without a voucher, which removeVoucherCode later re-posts.
 * redeemCode replaces the shown charge with voucher prices. Failures go to the inherited
 * exceptionHandler, except voucher redemption, whose own handler turns errors into
 * redeemErrorEvent or an unauthorized logout.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel.Progress
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto
import androidx.lifecycle.viewModelScope
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedRedeemCodeResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSavedCardsResponse
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedSavedCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RedeemCodeUnlimitedUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.StartUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UnlimitedPaymentViewModel(
    private val savedCardsUseCase: GetUnlimitedSavedCardsUseCase,
    private val updateSubscriptionUseCase: UpdateUnlimitedSubscriptionUseCase,
    private val startSubscriptionUseCase: StartUnlimitedSubscriptionUseCase,
    private val redeemCodeUseCase: RedeemCodeUnlimitedUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<UnlimitedPaymentDialogFragmentArgs>(userInteractor, coroutineContextProvider) {

    private val _savedCardsEvent = SingleLiveEvent<UnlimitedSavedCardsResponse>()
    /**
     * Only this class can post; observers get a read-only LiveData.
     */
    val savedCardsEvent: LiveData<UnlimitedSavedCardsResponse> get() = _savedCardsEvent

    private val _subscriptionEvent = SingleLiveEvent<UnlimitedInfo>()
    val subscriptionEvent: LiveData<UnlimitedInfo> get() = _subscriptionEvent

    private val _changeSubscriptionEvent = SingleLiveEvent<UnlimitedInfo>()
    val changeSubscriptionEvent: LiveData<UnlimitedInfo> get() = _changeSubscriptionEvent

    private val _redeemCodeEvent = SingleLiveEvent<UnlimitedRedeemCodeResponse>()
    val redeemCodeEvent: LiveData<UnlimitedRedeemCodeResponse> get() = _redeemCodeEvent

    /**
     * Holds the message of a failed redeem, which is null when the exception carries no message.
     */
    val redeemErrorEvent = SingleLiveEvent<String?>()

    /** True while a request runs. */
    val loadingEvent: LiveData<Boolean> = progressLiveData.map { it == Progress.PROCESSING }

    /** The charge shown: posted when the cards load, again when a voucher is redeemed or removed. */
    val sessionEvent = SingleLiveEvent<UnlimitedPaymentSession>()
    /**
     * Stays null until initiatePaymentSession succeeds.
     */
    private var baseSession: UnlimitedPaymentSession? = null

    /** The last plan/card change sent, kept so an edit can be saved again without picking a card. */
    private var unlimitedEditBody: UnlimitedSubscriptionRequestDto? = null

    fun getUnlimitedEditBody() = unlimitedEditBody

    /** Drops the redeemed voucher's prices: the charge shows as it was before. */
    fun removeVoucherCode(unlimitedId: Int, unlimitedSubscriptionCode: String?) {
        // Before the cards load this posts nothing.
        baseSession?.let { sessionEvent.value = it }
    }

    fun initiatePaymentSession(unlimitedId: Int) {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            showProcessing()
            val paymentSessionResponse = savedCardsUseCase.unlimitedRepository.getUnlimitedSavedCards(unlimitedId)
            // The charge text comes from the first card only. With no cards, both prices are empty
            // strings and the last flag is false.
            val card = paymentSessionResponse.cards.firstOrNull()
            // The original and shown prices are equal because no voucher applies yet, and the
            // second description is null.
            baseSession = UnlimitedPaymentSession(null, card?.unlimitedSubscriptionCharge.orEmpty(), card?.unlimitedSubscriptionCharge.orEmpty(),
                Pair(card?.unlimitedSubscriptionChargeDescription, null), paymentSessionResponse.cards.isNotEmpty())
            sessionEvent.setValue(baseSession)
            _savedCardsEvent.setValue(paymentSessionResponse)
            // If the request throws, the lines above are skipped and the failure goes to
            // exceptionHandler.
            hideProcessing()
        }
    }

    fun changeSubscriptionPayment(
        unlimitedId: Int,
        selectedCardId: String,
        planId: Int,
        voucherCode: String
    ) {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            showProcessing()
            // The body is stored before the request, so it keeps these values even when the update
            // fails.
            unlimitedEditBody = UnlimitedSubscriptionRequestDto(planId, selectedCardId, voucherCode)
            val response = updateSubscriptionUseCase.unlimitedRepository.updateSubscription(unlimitedId, planId, selectedCardId, voucherCode)
            _changeSubscriptionEvent.setValue(response)
            hideProcessing()
        }
    }

    fun startSubscription(
        unlimitedId: Int,
        planId: Int,
        selectedCardId: String,
        voucherCode: String?
    ) {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            showProcessing()
            // A null voucher is sent as an empty string.
            val response = startSubscriptionUseCase.unlimitedRepository.startSubscription(unlimitedId, planId, selectedCardId, voucherCode.orEmpty())
            _subscriptionEvent.setValue(response)
            hideProcessing()
        }
    }

    fun redeemCode(unlimitedPlanId: Int, code: String) {
        // Uses redeemCodeHandler instead of exceptionHandler, so a failed redeem reaches
        // redeemErrorEvent.
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + redeemCodeHandler) {
            showProcessing()
            val response = redeemCodeUseCase.unlimitedRepository.redeemCode(unlimitedPlanId, code)
            // Example: charge "10" and discounted "7" give original "10" and shown "7". With no
            // discounted price, both are "10". The pair holds the discounted description (or the
            // plain one) first and the plain one second.
            sessionEvent.setValue(UnlimitedPaymentSession(response.subscriptionChargeButtonText, response.subscriptionCharge.orEmpty(),
                (response.discountedSubscriptionCharge ?: response.subscriptionCharge).orEmpty(),
                Pair(response.discountedSubscriptionChargeDescription ?: response.subscriptionChargeDescription, response.subscriptionChargeDescription), true))
            _redeemCodeEvent.setValue(response)
            hideProcessing()
        }
    }

    // Handles failures of the redeem-code request on the main dispatcher.
    val redeemCodeHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The handler runs after the failing coroutine is cancelled, so a new coroutine is
            // launched on the main dispatcher to update progress and LiveData.
            viewModelScope.launch (coroutineContextProvider.mainDispatcher) {
                // Progress is cleared first, so loading stops whatever the error.
                hideProcessing()
                when(exception){

                    is UnAuthorizedException -> {
                        // An unauthorized error posts an empty event on the unauthorized channel
                        // and clears stored user data. No error message is shown.
                        NYBus.get().post("", "UNAUTHORIZED_CHANNEL")
                        userInteractor.clearUserData()
                    }

                    else -> {
                        // Any other error passes its message to the dialog.
                        redeemErrorEvent.setValue(exception.message)
                    }
                }
            }
        }
    }

}
