/*
 * Converts the manage-subscription arguments to and from a Bundle: unlimitedInfo is required, and
 * entryPointScreenId defaults to -1 on both sides. toBundle writes unlimitedInfo in Parcelable or
 * Serializable form, and fromBundle reads either form back with a generic get and a cast.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import java.io.Serializable

/**
 * The arguments of UnlimitedSubscriptionFragmentDirections
 * .ActionUnlimitedSubscriptionFragmentToUnlimitedManageSubscriptionFragment. entryPointScreenId is
 * the destination the screen pops back to; -1 when none was given.
 */
data class UnlimitedManageSubscriptionFragmentArgs(
  val unlimitedInfo: UnlimitedInfo,
  val entryPointScreenId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the UnlimitedInfo class, not on the instance, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
      result.putParcelable("unlimitedInfo", this.unlimitedInfo as Parcelable)
    } else {
      result.putSerializable("unlimitedInfo", this.unlimitedInfo as Serializable)
    }
    result.putInt("entryPointScreenId", this.entryPointScreenId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnlimitedManageSubscriptionFragmentArgs {
      bundle.setClassLoader(UnlimitedManageSubscriptionFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("unlimitedInfo")) {
        throw IllegalArgumentException("Required argument \"unlimitedInfo\" is missing and does not have an android:defaultValue")
      }
      // A key present with a null value is rejected like a missing one, but with its own message.
      // A value of another type makes the cast throw ClassCastException.
      val unlimitedInfo = bundle.get("unlimitedInfo") as UnlimitedInfo?
          ?: throw IllegalArgumentException("Argument \"unlimitedInfo\" is marked as non-null but was passed a null value.")
      // A missing key gives -1, the same default as the constructor, meaning no entry point.
      val entryPointScreenId = if (bundle.containsKey("entryPointScreenId")) {
        bundle.getInt("entryPointScreenId")
      } else {
        -1
      }
      return UnlimitedManageSubscriptionFragmentArgs(unlimitedInfo, entryPointScreenId)
    }
  }
}
