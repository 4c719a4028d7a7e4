/*
 * Handles clicks on the map screen, one instance per button, with an integer type choosing the
 * action: 0 submits the point at the map's centre to the view model, 1 starts the current-location
 * flow, and any other value navigates up. The location flow first checks that device location is
 * on, then whether either location permission is held. It then fetches the location, launches the
 * permission request, or shows a dialog whose OK action launches that same request.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.isLocationEnabled
import get.dukan.grocerydelivery.app.presentation.util.showDialog

/**
 * Shared click listener for the map screen; [clickType] selects which button it serves.
 */
class MapClickListener(private val fragment: MapFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 or 1, negative values included, falls through to the back action.
        when (clickType) {
            0 -> submitLocation()
            1 -> requestCurrentLocation()
            else -> { // back
                navigateBack()
            }
        }
    }


    private fun submitLocation() {
        fragment.apply {
            // The selected point is the camera target, which is the coordinate currently at the
            // map's centre. The checkout flag and store come from the fragment's navigation
            // arguments.
            val latitude = map.cameraPosition.target.latitude
            val longitude = map.cameraPosition.target.longitude
            mapViewModel.selectLocationPoint(
                lat = latitude,
                long = longitude,
                isFromCheckOut = args.isFromCheckOut,
                storeForAddress = args.store
            )
        }
    }

    private fun requestCurrentLocation() {
        fragment.apply {
            activity?.let {
                // When location services are off, no permission is checked and only a note asking
                // to enable GPS is shown.
                if (it.isLocationEnabled()) {
                    // Check if permissions are already granted
                    val finePermission =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    val coarsePermission =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )

                    // Holding either permission is enough to fetch a location, which matches the
                    // grant test in the permission result callback.
                    if (finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED) {
                        // Permission already granted, proceed with location request
                        requestLocation()
                    } else {
                        // Check whether a rationale should be shown
                        val shouldShowRationaleFine =
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                        val shouldShowRationaleCoarse =
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

                        // The rationale check is false for both permissions when they have never
                        // been refused and also when they were refused permanently. In both cases
                        // the system request is launched directly. Otherwise a dialog is shown
                        // first, and its OK button launches the same request.
                        if (!shouldShowRationaleFine && !shouldShowRationaleCoarse) {
                            // No rationale needed, request permission directly
                            permissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        } else {
                            // User has denied permission before, show rationale before asking again
                            showDialog(
                                activity = requireActivity(),
                                title = getString(R.string.permission_required),
                                message = getString(R.string.permission_required),
                                ok = LocationPermissionLauncher(this)
                            )
                        }
                    }
                } else showDialog(
                    activity = it,
                    title = getString(R.string.note),
                    message = getString(R.string.enable_gps_msg)
                )
            }
        }
    }


    private fun navigateBack() {
        fragment.findNavController().navigateUp()
    }
}
