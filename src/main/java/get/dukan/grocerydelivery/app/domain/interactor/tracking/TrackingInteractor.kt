package get.dukan.grocerydelivery.app.domain.interactor.tracking

import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import kotlinx.coroutines.flow.Flow

/**
 * observeOrderStatus signs in with the custom token; observeDriverLocation is keyed by the id the
 * caller passes.
 */
interface TrackingInteractor {
    fun observeOrderStatus(authToken: String?): Flow<Result<Unit?>>
    fun observeDriverLocation(orderId: String): Flow<Result<DriverLocationDto?>>
}
