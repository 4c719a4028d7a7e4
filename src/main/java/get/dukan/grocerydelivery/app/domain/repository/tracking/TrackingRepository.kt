package get.dukan.grocerydelivery.app.domain.repository.tracking

import kotlinx.coroutines.flow.Flow

interface TrackingRepository {
    /**
     * These flows are untyped. orderId is a String here, unlike the Int order ids in
     * OrderRepository.
     */
    fun observeActiveTracking(): Flow<*>
    fun observeDriverLocation(orderId: String): Flow<*>
    fun observeOrderTracking(orderId: String): Flow<*>
}
