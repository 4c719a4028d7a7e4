/*
 * Forwards both tracking streams to TrackingRepository and changes only the token.
 */
package get.dukan.grocerydelivery.app.domain.interactor.tracking

import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository

import kotlinx.coroutines.flow.Flow

class TrackingInteractorImpl(
    private val repository: TrackingRepository
) : TrackingInteractor {
    /**
     * A null token is sent as an empty string, because the repository takes a non-null String.
     */
    override fun observeOrderStatus(authToken: String?) = repository.observeOrderTracking(authToken.orEmpty())
    override fun observeDriverLocation(orderId: String) = repository.observeDriverLocation(orderId)
}
