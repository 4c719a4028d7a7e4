/*
 * Asks again for fine and coarse location through the fragment's permission launcher, and is used
 * as the rationale dialog's action.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.Manifest

class LocationPermissionRequest(
    private val fragment: MyAddressesDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
