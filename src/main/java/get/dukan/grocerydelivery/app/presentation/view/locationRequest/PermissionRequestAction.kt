/*
 * Wraps a fresh launch of the fine and coarse location permission request as a no-argument
 * function, in the form the click listener passes to showDialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

class PermissionRequestAction(private val fragment: LocationRequestFragment) : () -> Unit {
    override fun invoke() {
        fragment.locationPermissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
    }
}
