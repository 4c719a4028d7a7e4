/*
 * Handles clicks in the addresses dialog, choosing what to do by an integer case fixed when the
 * listener is built. Case 0 is the current-location path: it checks the activity, then the GPS
 * setting, then both location permissions, in that order. Only once a permission is held does it
 * show loading and request a location, with result handlers 0 and 1 for success and failure. Case
 * 1 and every other value post map-fragment directions to the view model's messageEvent instead of
 * navigating directly, and differ only in their flags.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.isLocationEnabled
import get.dukan.grocerydelivery.app.presentation.util.showDialog

class MyAddressesClickListener(
    private val fragment: MyAddressesDialogFragment,
    private val case: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (case) {
            0 -> {
                // A fragment detached from its activity has no context to check against, so the
                // click is ignored.
                val activity = fragment.activity ?: return

                // With location services off no fix can arrive, so the user is told to enable GPS
                // and no permission is requested.
                if (!activity.isLocationEnabled()) {
                    showDialog(
                        activity, fragment.getString(R.string.note),
                        fragment.getString(R.string.enable_gps_msg)
                    )
                    return
                }
                val fineLocationPermissionGranted = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                val coarseLocationPermissionGranted = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                // Either permission is enough, so the request runs only when both are missing, and
                // this click stops after launching it.
                if (!fineLocationPermissionGranted && !coarseLocationPermissionGranted) {
                    // If the user has denied before, the rationale dialog comes first, and
                    // LocationPermissionRequest launches the request from that dialog's action.
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                        ||
                        fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                        showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.permission_required),
                            fragment.getString(R.string.permission_required),
                            LocationPermissionRequest(fragment)
                        )
                        return
                    }
                    fragment.permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                    return
                }
                // This is reached only when a permission is already held;
                // LocationPermissionCallback makes the same call after a fresh grant.
                fragment.showLoading()
                fragment.locationProvider?.getCurrentLocation(
                    MyAddressesResultHandler(fragment, 0),
                    MyAddressesResultHandler(fragment, 1)
                )


            }
            1 -> {
                fragment.viewModel.messageEvent.postValue(
                    MyAddressesDialogFragmentDirections.actionToMapFragment(
                        shouldSaveAddress = true,
                        isAddAddress = false
                    )
                )
            }
            else -> {
                // Any case other than 0 and 1 lands here and asks for the add-address flow with
                // isFromHome set.
                fragment.viewModel.messageEvent.postValue(
                    MyAddressesDialogFragmentDirections.actionToMapFragment(
                        shouldSaveAddress = false,
                        isAddAddress = true,
                        isFromHome = true
                    )
                )
            }
        }
    }
}
