// Stand-in for FancyLocationProvider's location result (not served here): a position or a failure.
package com.jintin.fancylocation

import android.location.Location

sealed class LocationData {

    class Success(val location: Location) : LocationData()

    class Fail(val error: Throwable?) : LocationData()
}
