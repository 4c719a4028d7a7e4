package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto

/**
 * Same operations as UnlimitedApi, plus cancelSubscriptionById, which takes no request body.
 */
interface UnlimitedDataSource {
    /**
     * Results are typed Any?, so callers must cast to the expected type and handle a null result;
     * the compiler checks neither.
     */
    suspend fun getInfo(): Any?

    suspend fun getSavedCards(planId: Int): Any?
    suspend fun startSubscription(id : Int ,
                                  body: UnlimitedSubscriptionRequestDto): Any?

    suspend fun updateSubscription(id : Int ,
                                   subscriptionCode: String,
                                   body: UnlimitedSubscriptionRequestDto): Any?

    suspend fun retrySubscriptionPayment(id : Int ,
                                         subscriptionCode: String,
                                         body: UnlimitedRetrySubscriptionRequestDto): Any?
    suspend fun cancelSubscription(id : Int ,
                                   subscriptionCode: String,
                                   body: UnlimitedCancelSubscriptionRequestDto) : Any?
    suspend fun cancelSubscriptionById(id : Int,
                                       subscriptionCode: String):Any?

    suspend fun getCancellationReasons():Any?
    suspend fun reactivateSubscription(id : Int,
                                       subscriptionCode: String):Any?

}
