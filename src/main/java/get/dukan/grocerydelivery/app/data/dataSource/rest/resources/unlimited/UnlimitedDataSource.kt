package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedInfoResponseDto

import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto

/**
 * Same operations as UnlimitedApi, plus cancelSubscriptionById, which takes no request body.
 */
interface UnlimitedDataSource {
    suspend fun getInfo(): Any?

    suspend fun getSavedCards(planId: Int): Any?
    suspend fun startSubscription(id : Int ,
                                  body: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>

    suspend fun updateSubscription(id : Int ,
                                   subscriptionCode: String,
                                   body: UnlimitedSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>

    suspend fun retrySubscriptionPayment(id : Int ,
                                         subscriptionCode: String,
                                         body: UnlimitedRetrySubscriptionRequestDto): Any?
    suspend fun cancelSubscription(id : Int ,
                                   subscriptionCode: String,
                                   body: UnlimitedCancelSubscriptionRequestDto): Result<UnlimitedInfoResponseDto?>
    suspend fun cancelSubscriptionById(id : Int,
                                       subscriptionCode: String):Any?

    suspend fun getCancellationReasons():Any?
    suspend fun reactivateSubscription(id : Int,
                                       subscriptionCode: String): Result<UnlimitedInfoResponseDto?>

}
