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

/**
 * Same operations as UnlimitedApi, plus cancelSubscriptionById, which takes no request body.
 */
interface UnlimitedDataSource {
    suspend fun cancelSubscription(userId: Int, paymentId: String, request: UnlimitedCancelSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun startSubscription(userId: Int, request: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun redeemCode(userId: Int, redeemCodeStr: String): Result<UnlimitedRedeemCodeResponseDto?>
    suspend fun retrySubscription(userId: Int, paymentId: String, request: UnlimitedRetrySubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun updateSubscription(userId: Int, paymentId: String, request: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun getUnlimitedCancellationReasons(): Result<PagingResponse<UnlimitedCancellationReasonDto>?>
    suspend fun reactivateSubscription(userId: Int, paymentId: String): Result<UnlimitedInfoResponseDto?>
    suspend fun getUnlimitedSavedCards(userId: Int): Result<UnlimitedSavedCardsResponseDto?>
    suspend fun getMySubscription(): Result<UnlimitedInfoResponseDto?>
}
