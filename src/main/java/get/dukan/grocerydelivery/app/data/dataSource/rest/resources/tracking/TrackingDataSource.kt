/*
 * Contract for driver tracking: sign in with a custom token, stream one driver's location records,
 * and read the current auth ID token, each as a Flow.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking

import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import kotlinx.coroutines.flow.Flow

interface TrackingDataSource {
  fun firebaseLogin(customToken: String): Flow<Result<Unit?>>

  fun getDriverTrackingUpdates(driverId: String): Flow<Result<DriverLocationDto?>>

  fun getFirebaseAuthToken(): Flow<String?>
}
