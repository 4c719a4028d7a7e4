package get.dukan.grocerydelivery.app.presentation.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Whether location (GPS or network) is switched on in the device settings.
 */
fun Context.isLocationEnabled(): Boolean =
    LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

/**
 * A titled message with an OK button; [ok] runs when OK is pressed.
 */
fun showDialog(activity: Activity, title: String, message: String, ok: (() -> Unit)? = null) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> ok?.invoke() }
        .show()
}
