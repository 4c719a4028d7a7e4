/*
 * Gets one current device location through the Huawei Mobile Services fused location client and
 * delivers it through success and failure callbacks. getCurrentLocation requests a single
 * high-accuracy update on the main looper. When the result carries no location, the callback falls
 * back to the client's last known location. The callback then unregisters itself after its first
 * result.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import timber.log.Timber

class LocationProvider(private val context: Context) : ILocationProvider {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Location permission is not checked here, so the caller must already hold it.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        onSuccess: (location: Location) -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Limits the request to a single location result.
            numUpdates = 1 
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                val location = locationResult?.lastLocation
                if (location != null) {
                    Timber.d("HMS Location Success ${location.latitude} ${location.longitude}")
                    onSuccess(location)
                } else {
                    Timber.w("HMS Location Success but null location received")
                    // Falls back to the last known location
                     locationClient.lastLocation.addOnSuccessListener {
                         // A null last location is reported through onFailure instead of being
                         // passed on.
                         if (it != null) onSuccess(it) else onFailure(Exception("Location is null"))
                     }.addOnFailureListener { onFailure(it) }
                }
                // Runs on both branches, so the callback stays registered for only one result.
                locationClient.removeLocationUpdates(this)
            }
        }

        // Only a failure to start the request reaches onFailure here. If the request starts but
        // never delivers a result, neither callback is called.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, context.mainLooper)
            .addOnFailureListener { e ->
                onFailure(e)
            }
    }
}
