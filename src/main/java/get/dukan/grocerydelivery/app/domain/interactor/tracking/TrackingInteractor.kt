package get.dukan.grocerydelivery.app.domain.interactor.tracking

import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import kotlinx.coroutines.flow.Flow

/**
 * The order stream signs in with the tracking token; driver locations are keyed by order id.
 */
interface TrackingInteractor {
    fun observeOrderStatus(authToken: String): Flow<Result<Unit?>>
    fun observeDriverLocation(orderId: String): Flow<Result<DriverLocationDto?>>
}
