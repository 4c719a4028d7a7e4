/*
 * Builds the navigation action from the add/edit address screen to the map screen, carrying the
 * chosen coordinates plus fixed flags. The arguments Bundle, hashCode and toString all use the
 * same constant flag values, so two actions with equal coordinates produce the same Bundle
 * contents and hash.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

/**
 * The private constructor means this class is never instantiated and only groups the nested action
 * types.
 */
class AddEditAddressFragmentDirections private constructor() {
  public data class ActionAddEditAddressFragmentToMapFragment2(
    public val latitude: String?,
    public val longitude: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addEditAddressFragment_to_mapFragment2

    public override val arguments: Bundle
      get() {
        // The map destination reads these values back by key, so a key renamed here must be
        // renamed on that side as well. Both lat and lng may be stored as null.
        val result = Bundle()
        result.putBoolean("shouldSaveAddress", false)
        result.putBoolean("isAddAddress", false)
        result.putBoolean("isEnhanceLocation", true)
        result.putString("lat", this.latitude)
        result.putString("lng", this.longitude)
        result.putBoolean("isFromCheckout", false)
        result.putBoolean("isFromHome", false)
        return result
      }

    // The fixed navigation flags take part in the hash alongside the coordinates.
    public override fun hashCode(): Int {
      var result = false.hashCode()
      result = 31 * result + false.hashCode()
      result = 31 * result + true.hashCode()
      result = 31 * result + (latitude?.hashCode() ?: 0)
      result = 31 * result + (longitude?.hashCode() ?: 0)
      result = 31 * result + false.hashCode()
      result = 31 * result + false.hashCode()
      return result
    }

    public override fun toString(): String =
      "ActionAddEditAddressFragmentToMapFragment2(shouldSaveAddress=false, isAddAddress=false, isEnhanceLocation=true, lat=" +
        latitude + ", lng=" + longitude + ", isFromCheckout=false, isFromHome=false)"
  }

  public companion object
}
