/*
 * Routes the two buttons of the location request screen. With isAllow false it goes straight to
 * the map. With isAllow true it first checks that location services are on, then whether either
 * location permission is held. From there it fetches the location through the fragment, asks for
 * permissions through the fragment's launcher, or shows a dialog first. The fragment must have
 * registered locationPermissionLauncher before any click, and it does so before it attaches these
 * listeners.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.isLocationEnabled
import get.dukan.grocerydelivery.app.presentation.util.showDialog

class LocationClickListener(
    private val fragment: LocationRequestFragment,
    private val isAllow: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (isAllow) {
            if (fragment.requireContext().isLocationEnabled()) {
                // Either grant is enough, so coarse location alone still leads to requestLocation.
                val hasPermission = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED

                if (!hasPermission) {
                    // Neither rationale flag is set on a first request, so the system prompt opens
                    // directly. Once the user has denied before, a dialog comes first instead.
                    if (!fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) &&
                        !fragment.shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)
                    ) {
                        fragment.locationPermissionLauncher.launch(
                            arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                        )
                    } else {
                        showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.permission_required),
                            fragment.getString(R.string.permission_required),
                            PermissionRequestAction(fragment)
                        )
                    }
                } else {
                    fragment.requestLocation()
                }
            } else {
                // With location services off, no permission is asked for and the user only gets
                // this note.
                showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.note),
                    fragment.getString(R.string.enable_gps_msg)
                )
            }
        } else {
            fragment.viewModel.navigateToMap()
        }
    }
}
