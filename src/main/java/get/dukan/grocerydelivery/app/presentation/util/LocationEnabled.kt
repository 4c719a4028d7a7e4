package get.dukan.grocerydelivery.app.presentation.util

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * True when the device's location services are switched on.
 */
fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
