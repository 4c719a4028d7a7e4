/*
 * Reports, through the system LocationManager, whether the GPS provider is enabled; this says
 * nothing about permission or an actual fix.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.content.Context
import android.location.LocationManager

fun isGpsEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
