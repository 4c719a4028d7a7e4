/*
 * Receives the result of the combined fine and coarse location request and asks the map fragment
 * to fetch the location when at least one was granted.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class LocationPermissionCallback(private val fragment: MapFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when {
            // Either permission is enough, and a missing key counts as not granted, so only a
            // refusal of both is logged.
            result[Manifest.permission.ACCESS_FINE_LOCATION] == true || result[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                // Permission granted
                fragment.requestLocation()
            }
           else -> {
                // Permission denied
                Timber.w("Location permissions denied by user")
           }
        }
    }
}
