/*
 * Maps each UnlimitedDataSource subscription operation onto one PublicApiFunctions call, wrapped
 * in safeApiResult together with a label naming the operation. Each method passes its arguments
 * unchanged inside a lambda, so the request runs only when safeApiResult invokes it. The result
 * type of each method is whatever safeApiResult returns. The class keeps no state beyond the
 * injected publicApi, and its methods need no particular call order.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRedeemCodeRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto

/**
 * The single publicApi instance serves every method here, so swapping it changes the backend for
 * all subscription calls at once.
 */
class UnlimitedDataSourceImpl(private val publicApi: PublicApiFunctions) : UnlimitedDataSource {
    /**
     * Arguments go to the API in the order id, subscriptionCode, request; the place string only
     * labels this call for safeApiResult.
     */
    override suspend fun cancelSubscription(
        id: Int,
        subscriptionCode: String,
        request: UnlimitedCancelSubscriptionRequestDto
    ) = safeApiResult(
        call = { publicApi.cancelSubscription(id, subscriptionCode, request) },
        place = "cancelSubscription API"
    )

    /**
     * Unlike cancel, retry and update, starting takes no subscriptionCode, only the id and a
     * request body.
     */
    override suspend fun startSubscription(
        id: Int,
        request: UnlimitedSubscriptionRequestDto
    ) = safeApiResult(
        call = { publicApi.startSubscription(id, request) },
        place = "startSubscription API"
    )

    /**
     * Unlike the other calls, this one builds its request DTO here from planId and the raw code
     * string. The endpoint it invokes is validateRedeemCode, but the label passed along stays
     * "redeemCode API".
     */
    override suspend fun redeemCode(
        planId: Int,
        code: String
    ) = safeApiResult(
        call = {
            publicApi.validateRedeemCode(
                UnlimitedSubscriptionRedeemCodeRequestDto(
                    planId,
                    code
                )
            )
        },
        place = "redeemCode API"
    )

    /**
     * The operation is named retrySubscription, but the endpoint it calls is
     * retrySubscriptionPayment.
     */
    override suspend fun retrySubscription(
        id: Int,
        subscriptionCode: String,
        request: UnlimitedRetrySubscriptionRequestDto
    ) = safeApiResult(
        call = { publicApi.retrySubscriptionPayment(id, subscriptionCode, request) },
        place = "retrySubscription API"
    )

    /**
     * Update reuses UnlimitedSubscriptionRequestDto, the same request type as startSubscription.
     */
    override suspend fun updateSubscription(
        id: Int,
        subscriptionCode: String,
        request: UnlimitedSubscriptionRequestDto
    ) = safeApiResult(
        call = { publicApi.updateSubscription(id, subscriptionCode, request) },
        place = "updateSubscription API"
    )

    /**
     * This call takes no id or plan, so the reasons it fetches are not scoped to a subscription
     * here.
     */
    override suspend fun getUnlimitedCancellationReasons() = safeApiResult(
        call = { publicApi.getCancellationReasons() },
        place = "getUnlimitedCancellationReasons API"
    )

    /**
     * Reactivation sends no request body, only the id and subscription code.
     */
    override suspend fun reactivateSubscription(id: Int, subscriptionCode: String) =
        safeApiResult(
            call = { publicApi.reactivateSubscription(id, subscriptionCode) },
            place = "reactivateSubscription API"
        )

    /**
     * Saved cards are looked up by planId rather than by a subscription id.
     */
    override suspend fun getUnlimitedSavedCards(planId: Int) = safeApiResult(
        call = { publicApi.getSavedCards(planId) },
        place = "getUnlimitedSavedCards API"
    )

    /**
     * The endpoint called is getInfo, while the label names the operation getMySubscription.
     */
    override suspend fun getMySubscription() = safeApiResult(
        call = { publicApi.getInfo() },
        place = "getMySubscription API"
    )
}
