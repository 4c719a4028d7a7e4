/*
 * Passes each tracking observation straight to the tracking data source with the order id
 * unchanged; no conversion or error handling happens here, so the data source's return types and
 * failures reach callers as they are.
 */
package get.dukan.grocerydelivery.app.data.repository.tracking

import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository

class TrackingRepositoryImpl(private val dataSource: TrackingDataSource) : TrackingRepository {
    override fun observeOrderTracking(orderId: String) = dataSource.firebaseLogin(orderId)

    override fun observeDriverLocation(orderId: String) = dataSource.getDriverTrackingUpdates(orderId)

    override fun observeActiveTracking() = dataSource.getFirebaseAuthToken()
}
