/*
 * Handles the outcome of the location permission request: if either location permission is
 * granted, it shows loading and asks the fragment's location provider for a fix; otherwise it only
 * logs a warning.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.Manifest

import androidx.activity.result.ActivityResultCallback

import timber.log.Timber

class LocationPermissionCallback (private val fragment: MyAddressesDialogFragment) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when {
            // A permission missing from the result map reads as null rather than true, so it
            // counts as denied.
            result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    result[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                fragment.showLoading()
                fragment.locationProvider?.getCurrentLocation(
                    MyAddressesResultHandler(fragment, 0),
                    MyAddressesResultHandler(fragment, 1)
                )
            }
            else -> {
                Timber.w("Location permissions denied by user")
            }
        }
    }
}
