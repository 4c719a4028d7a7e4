/*
 * Acts as a no-argument callback, used as a dialog's OK action, that requests fine and coarse
 * location together through the map fragment's permission launcher.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.Manifest

class LocationPermissionLauncher(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }


}
