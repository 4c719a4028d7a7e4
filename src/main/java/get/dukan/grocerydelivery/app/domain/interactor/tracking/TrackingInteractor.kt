package get.dukan.grocerydelivery.app.domain.interactor.tracking

import kotlinx.coroutines.flow.Flow

/**
 * Both streams are keyed by order id and emit untyped values.
 */
interface TrackingInteractor {
    fun observeOrderStatus(orderId: String): Flow<Any>
    fun observeDriverLocation(orderId: String): Flow<Any>
}
