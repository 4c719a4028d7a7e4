package get.dukan.grocerydelivery.app.domain.repository.tracking

import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import kotlinx.coroutines.flow.Flow

interface TrackingRepository {
    /**
     * orderId is a String here, unlike the Int order ids in OrderRepository. observeActiveTracking
     * gives the signed-in Firebase user's token, observeOrderTracking signs in with a custom token.
     */
    fun observeActiveTracking(): Flow<String?>
    fun observeDriverLocation(orderId: String): Flow<Result<DriverLocationDto?>>
    fun observeOrderTracking(orderId: String): Flow<Result<Unit?>>
}
