/*
 * Builds the navigation action from the map screen to the add/edit address screen. It packs an
 * Address and two origin flags into a Bundle under fixed keys that the destination reads. Callers
 * get the action through the companion function.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.address.Address
import java.io.Serializable

class MapFragmentDirections private constructor() {
  data class ActionMapFragment2ToAddEditAddressFragment(
    val address: Address,
    val isFromHome: Boolean,
    val isFromCheckout: Boolean,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_mapFragment2_to_addEditAddressFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Address type is checked at run time, and Parcelable is tried before Serializable. A
        // type that is neither throws only when arguments is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable)
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These key names must match the ones the destination reads.
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        return result
      }
  }

  companion object {
    fun actionMapFragment2ToAddEditAddressFragment(address: Address, isFromHome: Boolean, isFromCheckout: Boolean): NavDirections = ActionMapFragment2ToAddEditAddressFragment(address, isFromHome, isFromCheckout)
  }
}
