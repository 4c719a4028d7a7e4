/*
 * Receives the outcome of the multiple-permission request. A grant of either fine or coarse
 * location fetches the current position, and anything else falls back to the map.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class LocationPermissionCallback(
    private val fragment: LocationRequestFragment
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A missing key reads as null, which counts as denied here.
        if (result[ACCESS_FINE_LOCATION] == true || result[ACCESS_COARSE_LOCATION] == true) {
            fragment.requestLocation()
        } else {
            fragment.viewModel.navigateToMap()
            Timber.Forest.w("Location permissions denied by user")
        }
    }
}
