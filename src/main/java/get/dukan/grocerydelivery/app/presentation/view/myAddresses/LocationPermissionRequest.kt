package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.Manifest

/**
 * Dialog action that asks again for both location permissions after the rationale is shown.
 */
class LocationPermissionRequest(
    private val f: MyAddressesDialogFragment
) : () -> Unit {
    override fun invoke() {
        f.permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
