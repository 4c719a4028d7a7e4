/*
 * Declares suspending subscription calls, six of the nine returning UnlimitedInfo. They start,
 * update, retry, reactivate or cancel a subscription, redeem a code, and read saved cards,
 * cancellation reasons and the caller's own subscription.
 */
package get.dukan.grocerydelivery.app.domain.repository.unlimited

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedRedeemCodeResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSavedCardsResponse

interface UnlimitedRepository {
    suspend fun reactivateSubscription(id: Int, subscriptionCode: String): UnlimitedInfo
    suspend fun retrySubscription(id: Int, subscriptionCode: String, paymentMethodId: String): UnlimitedInfo
    /**
     * Takes no id, like getMySubscription; every other call here takes an Int id first.
     */
    suspend fun getUnlimitedCancellationReasons(): List<UnlimitedCancellationReason>
    suspend fun redeemCode(id: Int, code: String): UnlimitedRedeemCodeResponse
    suspend fun cancelSubscription(id: Int, reasonId: Int, subscriptionCode: String, comment: String): UnlimitedInfo
    suspend fun getUnlimitedSavedCards(id: Int): UnlimitedSavedCardsResponse
    suspend fun getMySubscription(): UnlimitedInfo
    suspend fun startSubscription(id: Int, planId: Int, cardToken: String, voucherCode: String): UnlimitedInfo
    /**
     * Unlike startSubscription, planId is nullable here, so an update may be sent without a plan
     * id.
     */
    suspend fun updateSubscription(id: Int, planId: Int?, token: String, paymentMethodId: String): UnlimitedInfo
}
