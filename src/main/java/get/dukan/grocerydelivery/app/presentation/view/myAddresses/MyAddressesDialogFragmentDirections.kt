/*
 * Describes the navigation action from the address dialog to the map screen. It packs seven
 * options into the Bundle that the Navigation component hands to the destination.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class MyAddressesDialogFragmentDirections private constructor() {
  data class ActionAddressChangeDialogFragmentToMapFragment2(
    public val shouldSaveAddress: Boolean = false,
    public val isAddAddress: Boolean = false,
    public val isEnhanceLocation: Boolean = false,
    public val lat: String? = null,
    public val lng: String? = null,
    public val isFromCheckout: Boolean = false,
    public val isFromHome: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addressChangeDialogFragment_to_mapFragment2

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putBoolean("shouldSaveAddress", this.shouldSaveAddress)
        result.putBoolean("isAddAddress", this.isAddAddress)
        result.putBoolean("isEnhanceLocation", this.isEnhanceLocation)
        // lat and lng are nullable, so a null coordinate is stored as a null entry rather than
        // left out.
        result.putString("lat", this.lat)
        result.putString("lng", this.lng)
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  public companion object {
    /**
     * Only three options are exposed here. Through this path, isEnhanceLocation and isFromCheckout
     * stay false, and lat and lng stay null.
     */
    public fun actionToMapFragment(
      shouldSaveAddress: Boolean = false,
      isAddAddress: Boolean = false,
      isFromHome: Boolean = false,
    ): NavDirections = ActionAddressChangeDialogFragmentToMapFragment2(
      shouldSaveAddress = shouldSaveAddress,
      isAddAddress = isAddAddress,
      isFromHome = isFromHome
    )
  }
}
