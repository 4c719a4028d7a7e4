/*
 * Holds the state and actions for a subscription-management screen, publishing results and
 * navigation through SingleLiveEvent fields for the fragment to observe. The data actions launch a
 * coroutine in viewModelScope, wrap a repository call in showProcessing and hideProcessing, and
 * post the result. Subscription data reaches subscriptionInfoResult from getMySubscription and
 * reactivateSubscription, while retry and plan-undo results go to their own events.
 * cancelSubscription reads the last value in subscriptionInfoResult, so trial details are passed
 * on only after a fetch or a reactivation has filled it.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.ReactivateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RetrySubscriptionPaymentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Each use case is reached only through its repository property, and the fragment's argument type
 * is passed to BaseViewModel as its type parameter.
 */
class UnlimitedManageSubscriptionViewModel(
    private val updateSubscriptionUseCase: UpdateUnlimitedSubscriptionUseCase,
    private val retryPaymentUseCase: RetrySubscriptionPaymentUseCase,
    private val reactivateSubscriptionUseCase: ReactivateUnlimitedSubscriptionUseCase,
    private val getMySubscriptionUseCase: GetMyUnlimitedSubscriptionUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<UnlimitedManageSubscriptionFragmentArgs>(userInteractor, coroutineContextProvider) {
    /**
     * Set by undoNextPlanSubscription with the result of updateSubscription.
     */
    val undoPlanResult = SingleLiveEvent<UnlimitedInfo>()
    /**
     * Set by retrySubscription. It stays apart from subscriptionInfoResult, so a retry does not
     * change what cancelSubscription reads.
     */
    val retryPaymentResult = SingleLiveEvent<UnlimitedInfo>()
    /**
     * Written by getMySubscription and reactivateSubscription, and read by cancelSubscription.
     */
    val subscriptionInfoResult = SingleLiveEvent<UnlimitedInfo>()
    /**
     * Receives the directions from showStupidCard, cancelSubscription, selectCardForRetryPayment
     * and showEditPayment.
     */
    val navigationEvent = SingleLiveEvent<NavDirections>()

    /** Reloads the subscription shown. */
    fun fetchSubscription(unlimitedInfo: UnlimitedInfo?) = getMySubscription()

    /** Undoes a pending cancellation: the subscription is reactivated. */
    fun undoSubscriptionCancellation(unlimitedId: Int, unlimitedPlanId: Int, unlimitedSubscriptionCode: String, usedCreditCardToken: String?) =
        reactivateSubscription(unlimitedId, unlimitedSubscriptionCode)

    /** Undoes a plan change: the next plan is dropped for the current one. */
    fun undoPlanChange(unlimitedId: Int, unlimitedPlanId: Int, unlimitedSubscriptionCode: String, usedCreditCardToken: String?) =
        undoNextPlanSubscription(unlimitedId, unlimitedSubscriptionCode, unlimitedPlanId)

    /** Opens the card asking to retry the failed payment. */
    fun showStupidCard() {
        // This action carries no arguments, only the destination action id.
        navigationEvent.value = ActionOnlyNavDirections(R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedRetrySubscriptionDialogFragment)
    }

    /** Opens the cancellation reasons for the subscription shown. */
    fun cancelSubscription(unlimitedId: Int, unlimitedPlanId: Int, unlimitedSubscriptionCode: String, usedCreditCardToken: String?) {
        // This is null before any subscription has loaded. The trial type then passes as null, and
        // the in-trial flag passes as false because of the == true check.
        val subscription = subscriptionInfoResult.value?.subscription
        // The arguments are the subscription code, the trial type, the in-trial flag, the id and a
        // literal true, in that order.
        navigationEvent.value = UnlimitedManageSubscriptionFragmentDirections.ActionUnlimitedManageSubscriptionFragmentToUnlimitedCancelSubscriptionReasonFragment(
            unlimitedSubscriptionCode, subscription?.trialType?.type, subscription?.isInTrial == true, unlimitedId, true)
    }

    fun getMySubscription() {
        viewModelScope.launch {
            showProcessing()
            val result = getMySubscriptionUseCase.repository.getMySubscription()
            // A null result leaves the previous value in place, and no new value is posted to
            // observers.
            if(result != null) subscriptionInfoResult.setValue(result)
            hideProcessing()
        }
    }

    fun reactivateSubscription(unlimitedId: Int, unlimitedSubscriptionCode: String) {
        viewModelScope.launch {
            showProcessing()
            val result = reactivateSubscriptionUseCase.repository.reactivateSubscription(
                unlimitedId,
                unlimitedSubscriptionCode
            )
            // The reactivated subscription replaces the shown one, so observers of the fetch also
            // receive this result.
            subscriptionInfoResult.setValue(result)
            hideProcessing()
        }
    }

    fun retrySubscription(unlimitedId: Int, unlimitedSubscriptionCode: String, usedCreditCardToken: String) {
        viewModelScope.launch {
            showProcessing()
            val result = retryPaymentUseCase.repository.retrySubscription(
                unlimitedId,
                unlimitedSubscriptionCode,
                usedCreditCardToken
            )
            retryPaymentResult.setValue(result)
            hideProcessing()
        }
    }

    /**
     * No repository call is made here, so the processing indicator covers only the posting of the
     * navigation event.
     */
    fun selectCardForRetryPayment(unlimitedId: Int, unlimitedSubscriptionCode: String, unlimitedPlanId: Int, newPlanSubscriptionId: String?) {
        viewModelScope.launch {
            showProcessing()
            // Navigation goes out through navigationEvent. This differs from showEditPayment only in
            // its flags: shouldRetry is true and isEditMode is false.
            navigationEvent.setValue(UnlimitedManageSubscriptionFragmentDirections
                .actionUnlimitedManageSubscriptionFragmentToUnlimitedPaymentDialogFragment(
                    unlimitedId = unlimitedId,
                    unlimitedSubscriptionCode = unlimitedSubscriptionCode,
                    unlimitedPlanId = unlimitedPlanId,
                    newPlanSubscriptionId = newPlanSubscriptionId,
                    isEditMode = false,
                    shouldRetry = true
                )
            )
            hideProcessing()
        }
    }

   /**
    * The four arguments pass through unchanged to the same payment dialog used for a retry.
    */
   fun showEditPayment(unlimitedId: Int, unlimitedSubscriptionCode: String, unlimitedPlanId: Int, newPlanSubscriptionId: String?) {
        viewModelScope.launch {
            showProcessing()
            navigationEvent.setValue(UnlimitedManageSubscriptionFragmentDirections
                .actionUnlimitedManageSubscriptionFragmentToUnlimitedPaymentDialogFragment(
                    unlimitedId = unlimitedId,
                    unlimitedSubscriptionCode = unlimitedSubscriptionCode,
                    unlimitedPlanId = unlimitedPlanId,
                    newPlanSubscriptionId = newPlanSubscriptionId,
                    isEditMode = true,
                    shouldRetry = false
                )
            )
            hideProcessing()
        }
    }

    fun undoNextPlanSubscription(unlimitedId: Int, unlimitedSubscriptionCode: String, unlimitedPlanId: Int) {
        viewModelScope.launch {
            showProcessing()
            // The plan id passed here is the one given to undoPlanChange, and it is sent as the
            // plan to keep.
            val result = updateSubscriptionUseCase.repository.updateSubscription(
                unlimitedId,
                unlimitedPlanId,
                unlimitedSubscriptionCode,
                ""
            )
            // The result goes to undoPlanResult, not subscriptionInfoResult, so cancelSubscription
            // still reads the earlier subscription info.
            undoPlanResult.setValue(result)
            hideProcessing()
        }
    }
}
