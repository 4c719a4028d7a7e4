package get.dukan.grocerydelivery.app.data.repository.tracking

import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository

/**
 * Plain pass-through: streams come straight from the data source, with no mapping or error
 * handling added here.
 */
class TrackingRepositoryImpl(private val dataSource: TrackingDataSource) : TrackingRepository {
    override fun observeTracking(trackingId: String) = dataSource.observeTracking(trackingId)

    override fun observeTrackingStatus(trackingId: String) = dataSource.observeTrackingStatus(trackingId)

    override fun observeTrackingEvents() = dataSource.observeTrackingEvents()
}
