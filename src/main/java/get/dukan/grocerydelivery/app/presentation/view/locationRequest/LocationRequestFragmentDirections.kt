/*
 * Builds the navigation action from the location request screen to the map and packs its seven
 * arguments into a Bundle, each under its own name. The private constructor leaves the companion
 * factory as the only way in. The private data class is the NavDirections it returns.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class LocationRequestFragmentDirections private constructor() {
    companion object {
        fun actionLocationRequestFragmentToMapFragment(
            lat: String? = null,
            lng: String? = null,
            shouldSaveAddress: Boolean = true,
            isAddAddress: Boolean = false,
            isEnhanceLocation: Boolean = false,
            isFromHome: Boolean = false,
            isFromCheckout: Boolean = false
        ): NavDirections = ActionLocationRequestFragmentToMapFragment(
            lat = lat,
            lng = lng,
            shouldSaveAddress = shouldSaveAddress,
            isAddAddress = isAddAddress,
            isEnhanceLocation = isEnhanceLocation,
            isFromHome = isFromHome,
            isFromCheckout = isFromCheckout
        )
    }

    private data class ActionLocationRequestFragmentToMapFragment(
        val lat: String? = null,
        val lng: String? = null,
        val shouldSaveAddress: Boolean = true,
        val isAddAddress: Boolean = false,
        val isEnhanceLocation: Boolean = false,
        val isFromHome: Boolean = false,
        val isFromCheckout: Boolean = false
    ) : NavDirections {
        /**
         * Resource id of the navigation action that this direction performs.
         */
        override val actionId: Int
            get() = R.id.action_locationRequestFragment_to_mapFragment

        /**
         * The Bundle is built anew on each read. With every default, as navigateToMap uses, it
         * holds lat and lng as null strings, shouldSaveAddress as true and the four other flags as
         * false.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "lat" to lat,
                "lng" to lng,
                "shouldSaveAddress" to shouldSaveAddress,
                "isAddAddress" to isAddAddress,
                "isEnhanceLocation" to isEnhanceLocation,
                "isFromHome" to isFromHome,
                "isFromCheckout" to isFromCheckout
            )
    }
}
