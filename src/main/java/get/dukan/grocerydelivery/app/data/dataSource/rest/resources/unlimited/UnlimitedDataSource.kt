/*
 * Declares the data-layer contract for the unlimited subscription feature, mirroring the REST
 * endpoints but returning each payload wrapped in the core library's Result type instead of a raw
 * Retrofit Response. Every payload type is nullable, so callers must handle a Result that carries
 * no body.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancellationReasonDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRedeemCodeResponseDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSavedCardsResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedInfoResponseDto

import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto

interface UnlimitedDataSource {
    suspend fun cancelSubscription(id: Int, subscriptionCode: String, request: UnlimitedCancelSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun startSubscription(id: Int, request: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    /**
     * Takes the plan id and code as plain values rather than the request DTO that the validation
     * endpoint accepts, leaving construction of that request to the implementation.
     */
    suspend fun redeemCode(planId: Int, code: String): Result<UnlimitedRedeemCodeResponseDto?>
    suspend fun retrySubscription(id: Int, subscriptionCode: String, request: UnlimitedRetrySubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun updateSubscription(id: Int, subscriptionCode: String, request: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun getUnlimitedCancellationReasons(): Result<PagingResponse<UnlimitedCancellationReasonDto>?>
    /**
     * Needs only the id and subscription code, since the matching reactivate endpoint takes no
     * request body.
     */
    suspend fun reactivateSubscription(id: Int, subscriptionCode: String): Result<UnlimitedInfoResponseDto?>
    suspend fun getUnlimitedSavedCards(planId: Int): Result<UnlimitedSavedCardsResponseDto?>
    suspend fun getMySubscription(): Result<UnlimitedInfoResponseDto?>
}
