/*
 * Adapts the subscription data source to the domain repository. Each method makes one data source
 * call, passing ids and codes as arguments and wrapping any extra fields in a request DTO. On
 * success, a non-null body is converted to a domain model through its `to...` mapper. A null body
 * raises `EmptyBodyException`, and any other result has its exception rethrown. Callers therefore
 * get plain models or exceptions, never `Result` values. The only shared state is the injected
 * data source, and no method relies on another being called first.
 */
package get.dukan.grocerydelivery.app.data.repository.unlimited

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSource
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedRedeemCodeResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSavedCardsResponse
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository

/**
 * Holds no cache or mutable fields, so every call goes straight through to the data source and
 * returns fresh data.
 */
internal class UnlimitedRepositoryImpl(
    private val dataSource: UnlimitedDataSource
) : UnlimitedRepository {

    override suspend fun reactivateSubscription(id: Int, subscriptionCode: String): UnlimitedInfo {
        val result = dataSource.reactivateSubscription(id, subscriptionCode)
        if (result is Result.Success) {
            // A `Success` with a null body is treated as a failure rather than returning a default
            // model, so callers never see a partially built `UnlimitedInfo`.
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            // Any non-`Success` result is cast to `Result.Error`. If `Result` had a third subtype,
            // the cast would throw `ClassCastException` instead of rethrowing the error's
            // exception.
            throw (result as Result.Error).exception
        }
    }

    override suspend fun retrySubscription(
        id: Int,
        subscriptionCode: String,
        paymentMethodId: String
    ): UnlimitedInfo {
        // Only `paymentMethodId` goes into the request body; `id` and `subscriptionCode` are
        // passed as separate arguments.
        val result = dataSource.retrySubscription(
            id, subscriptionCode, UnlimitedRetrySubscriptionRequestDto(paymentMethodId)
        )
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun getUnlimitedCancellationReasons(): List<UnlimitedCancellationReason> {
        val result = dataSource.getUnlimitedCancellationReasons()
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            // The body is a wrapper whose inner `data` list is mapped item by item, so an empty
            // list from the server yields an empty list, not an exception.
            return data.data.map { it.toUnlimitedCancellationReason() }
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun redeemCode(
        id: Int,
        code: String
    ): UnlimitedRedeemCodeResponse {
        // The code is passed as a plain argument with no request DTO.
        val result = dataSource.redeemCode(id, code)
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedRedeemCodeResponse()
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun cancelSubscription(
        id: Int,
        reasonId: Int,
        subscriptionCode: String,
        comment: String
    ): UnlimitedInfo {
        // `reasonId` and `comment` travel together in the body; `comment` is passed through
        // unchanged, even when empty.
        val result = dataSource.cancelSubscription(
            id, subscriptionCode, UnlimitedCancelSubscriptionRequestDto(
                reasonId, comment
            )
        )
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun getUnlimitedSavedCards(id: Int): UnlimitedSavedCardsResponse {
        val result = dataSource.getUnlimitedSavedCards(id)
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedSavedCardsResponse()
        } else {
            throw (result as Result.Error).exception
        }
    }

    /**
     * This is the only subscription lookup that takes no id, so the data source alone decides
     * which subscription is returned.
     */
    override suspend fun getMySubscription(): UnlimitedInfo {
        val result = dataSource.getMySubscription()
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun startSubscription(
        id: Int,
        planId: Int,
        cardToken: String,
        voucherCode: String
    ): UnlimitedInfo {
        // The card token travels inside the request body here, while the other calls pass a
        // subscription code as a separate argument next to id.
        val result = dataSource.startSubscription(
            id = id,
            UnlimitedSubscriptionRequestDto(planId, cardToken, voucherCode)
        )
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            throw (result as Result.Error).exception
        }
    }

    override suspend fun updateSubscription(
        id: Int,
        planId: Int?,
        token: String,
        paymentMethodId: String
    ): UnlimitedInfo {
        // Reuses the start request DTO: `planId` stays nullable and passes through as is,
        // `paymentMethodId` fills the slot `startSubscription` uses for the card token, and the
        // voucher is always null. `token` goes as a separate argument.
        val result = dataSource.updateSubscription(
            id, token, UnlimitedSubscriptionRequestDto(
                planId, paymentMethodId, null
            )
        )
        if (result is Result.Success) {
            val data = result.data ?: throw EmptyBodyException()
            return data.toUnlimitedInfo()
        } else {
            throw (result as Result.Error).exception
        }
    }
}
