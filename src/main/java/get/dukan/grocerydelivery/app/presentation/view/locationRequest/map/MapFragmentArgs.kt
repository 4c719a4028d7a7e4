/*
 * Rebuilds the map screen's navigation arguments from a Bundle by reading each of seven keys. When
 * a key is absent it falls back to the same default the constructor declares. The Boolean flags
 * cover saving, adding and enhancing, and which screen opened the map; lat and lng stay strings
 * and may be null.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapFragmentArgs(
    val shouldSaveAddress: Boolean = true,
    val isAddAddress: Boolean = false,
    val isEnhanceLocation: Boolean = false,
    val lat: String? = null,
    val lng: String? = null,
    val isFromCheckout : Boolean= false,
    val isFromHome: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // Set before any read so that values unparceled from the bundle can resolve their
            // classes through this class's loader.
            bundle.setClassLoader(MapFragmentArgs::class.java.classLoader)
            // Only shouldSaveAddress defaults to true when missing; every other flag defaults to
            // false, matching the constructor.
            val __shouldSaveAddress : Boolean
            if (bundle.containsKey("shouldSaveAddress")) {
                __shouldSaveAddress = bundle.getBoolean("shouldSaveAddress")
            } else {
                __shouldSaveAddress = true
            }
            val __isAddAddress : Boolean
            if (bundle.containsKey("isAddAddress")) {
                __isAddAddress = bundle.getBoolean("isAddAddress")
            } else {
                __isAddAddress = false
            }
            val __isEnhanceLocation : Boolean
            if (bundle.containsKey("isEnhanceLocation")) {
                __isEnhanceLocation = bundle.getBoolean("isEnhanceLocation")
            } else {
                __isEnhanceLocation = false
            }
            val __lat : String?
            if (bundle.containsKey("lat")) {
                // A key that is present with a null value still yields null, so callers cannot
                // tell it apart from a missing key.
                __lat = bundle.getString("lat")
            } else {
                __lat = null
            }
            val __lng : String?
            if (bundle.containsKey("lng")) {
                __lng = bundle.getString("lng")
            } else {
                __lng = null
            }
            val __isFromCheckout : Boolean
            if(bundle.containsKey("isFromCheckout")){
                __isFromCheckout = bundle.getBoolean("isFromCheckout")
            }else{
                __isFromCheckout = false
            }
            val __isFromHome : Boolean
            if(bundle.containsKey("isFromHome")){
                __isFromHome = bundle.getBoolean("isFromHome")
            }else{
                __isFromHome = false
            }
            // Arguments are passed by position, so this order must follow the constructor's
            // parameter order.
            return MapFragmentArgs(__shouldSaveAddress, __isAddAddress, __isEnhanceLocation,
                __lat, __lng, __isFromCheckout, __isFromHome)
        }
    }
}
