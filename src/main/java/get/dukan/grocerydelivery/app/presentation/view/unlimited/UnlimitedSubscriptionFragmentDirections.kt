/*
 * Holds the navigation actions that leave the subscription screen: one to the manage screen and
 * one to the plans screen. Each packs entryPointScreenId and unlimitedInfo into a Bundle under
 * fixed keys, and those keys must match what the target screens read. The two actions take their
 * constructor parameters in opposite orders.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo

import java.io.Serializable

/**
 * The private constructor and empty companion mean no instance or factory exists; callers build
 * the nested action classes directly.
 */
class UnlimitedSubscriptionFragmentDirections private constructor() {
  data class ActionUnlimitedSubscriptionFragmentToUnlimitedManageSubscriptionFragment(
    val entryPointScreenId: Int,
    val unlimitedInfo: UnlimitedInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_unlimitedSubscriptionFragment_to_unlimitedManageSubscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("entryPointScreenId", this.entryPointScreenId)
        // UnlimitedInfo is stored as Parcelable if its class implements that interface, and as
        // Serializable otherwise. The check runs each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
          result.putParcelable("unlimitedInfo", this.unlimitedInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
          result.putSerializable("unlimitedInfo", this.unlimitedInfo as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is built.
          throw UnsupportedOperationException(UnlimitedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionUnlimitedSubscriptionFragmentToUnlimitedPlansFragment(
    val unlimitedInfo: UnlimitedInfo,
    val entryPointScreenId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_unlimitedSubscriptionFragment_to_unlimitedPlansFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
          result.putParcelable("unlimitedInfo", this.unlimitedInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
          result.putSerializable("unlimitedInfo", this.unlimitedInfo as Serializable)
        } else {
          throw UnsupportedOperationException(UnlimitedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Key order has no effect on the Bundle; only the key names matter.
        result.putInt("entryPointScreenId", this.entryPointScreenId)
        return result
      }
  }

  companion object {

  }
}
