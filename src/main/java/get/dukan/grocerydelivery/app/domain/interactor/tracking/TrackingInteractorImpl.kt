package get.dukan.grocerydelivery.app.domain.interactor.tracking

import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository

import kotlinx.coroutines.flow.Flow

class TrackingInteractorImpl(
    private val repository: TrackingRepository
) : TrackingInteractor {
    /**
     * The repository's order-tracking flow is returned as is. It is not collected or transformed
     * here.
     */
    override fun observeOrderStatus(orderId: String): Flow<Any> = repository.observeOrderTracking(orderId)
    override fun observeDriverLocation(orderId: String): Flow<Any> = repository.observeDriverLocation(orderId)
}
