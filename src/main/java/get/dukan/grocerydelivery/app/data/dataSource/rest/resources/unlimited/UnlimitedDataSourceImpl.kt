package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRedeemCodeRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto

/**
 * Each method passes one PublicApiFunctions call to safeApiResult, together with a fixed apiName
 * label. Results are typed Any, so callers must check what comes back themselves.
 */
class UnlimitedDataSourceImpl(private val publicApi: PublicApiFunctions) : UnlimitedDataSource {
    override suspend fun cancelSubscription(
        userId: Int,
        paymentId: String,
        request: UnlimitedCancelSubscriptionRequestDto
    ): Any = safeApiResult(
        apiCall = { publicApi.cancelSubscription(userId, paymentId, request) },
        apiName = "cancelSubscription API"
    )

    override suspend fun startSubscription(
        userId: Int,
        request: UnlimitedSubscriptionRequestDto
    ): Any = safeApiResult(
        apiCall = { publicApi.startSubscription(userId, request) },
        apiName = "startSubscription API"
    )

    /**
     * Unlike the other calls, this one builds its request DTO here from userId and the raw code
     * string. The endpoint it invokes is validateRedeemCode, but the label passed along stays
     * "redeemCode API".
     */
    override suspend fun redeemCode(
        userId: Int,
        redeemCodeStr: String
    ): Any = safeApiResult(
        apiCall = {
            publicApi.validateRedeemCode(
                UnlimitedSubscriptionRedeemCodeRequestDto(
                    userId,
                    redeemCodeStr
                )
            )
        },
        apiName = "redeemCode API"
    )

    /**
     * The label reads retrySubscription, but the endpoint called is retrySubscriptionPayment.
     */
    override suspend fun retrySubscription(
        userId: Int,
        paymentId: String,
        request: UnlimitedRetrySubscriptionRequestDto
    ): Any = safeApiResult(
        apiCall = { publicApi.retrySubscriptionPayment(userId, paymentId, request) },
        apiName = "retrySubscription API"
    )

    override suspend fun updateSubscription(
        userId: Int,
        paymentId: String,
        request: UnlimitedSubscriptionRequestDto
    ): Any = safeApiResult(
        apiCall = { publicApi.updateSubscription(userId, paymentId, request) },
        apiName = "updateSubscription API"
    )

    override suspend fun getUnlimitedCancellationReasons(): Any = safeApiResult(
        apiCall = { publicApi.getCancellationReasons() },
        apiName = "getUnlimitedCancellationReasons API"
    )

    override suspend fun reactivateSubscription(userId: Int, paymentId: String): Any =
        safeApiResult(
            apiCall = { publicApi.reactivateSubscription(userId, paymentId) },
            apiName = "reactivateSubscription API"
        )

    override suspend fun getUnlimitedSavedCards(userId: Int): Any = safeApiResult(
        apiCall = { publicApi.getSavedCards(userId) },
        apiName = "getUnlimitedSavedCards API"
    )

    /**
     * No user id is passed here; only publicApi.getInfo is called. The label names
     * getMySubscription, not getInfo.
     */
    override suspend fun getMySubscription(): Any = safeApiResult(
        apiCall = { publicApi.getInfo() },
        apiName = "getMySubscription API"
    )
}
