/*
 * Holds the two arguments the plans screen needs and rebuilds them from a Bundle. fromBundle reads
 * unlimitedInfo first and then entryPointScreenId. It throws IllegalArgumentException when either
 * key is missing or unlimitedInfo is null. Equality and hash cover both values.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import java.io.Serializable

class UnlimitedPlansFragmentArgs(
  val entryPointScreenId: Int,
  val unlimitedInfo: UnlimitedInfo
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnlimitedPlansFragmentArgs) {
      return false
    }
    if (unlimitedInfo != other.unlimitedInfo) {
      return false
    }
    return entryPointScreenId == other.entryPointScreenId
  }

  /**
   * For example, an unlimitedInfo hash of 10 and an entryPointScreenId of 7 give 10 * 31 + 7 =
   * 317.
   */
  override fun hashCode(): Int = unlimitedInfo.hashCode() * 31 + entryPointScreenId.hashCode()

  override fun toString(): String =
      "UnlimitedPlansFragmentArgs(unlimitedInfo=" + unlimitedInfo + ", entryPointScreenId=" + entryPointScreenId + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnlimitedPlansFragmentArgs {
      // Set before any read so that a parcelled UnlimitedInfo is rebuilt with this app's class
      // loader.
      bundle.setClassLoader(UnlimitedPlansFragmentArgs::class.java.classLoader)
      val __unlimitedInfo : UnlimitedInfo?
      if (bundle.containsKey("unlimitedInfo")) {
        // The check is on the declared type, so the same branch runs on every call. The exception
        // is thrown only if UnlimitedInfo implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(UnlimitedInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UnlimitedInfo::class.java)) {
          __unlimitedInfo = bundle.get("unlimitedInfo") as UnlimitedInfo?
        } else {
          throw UnsupportedOperationException(UnlimitedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__unlimitedInfo == null) {
          throw IllegalArgumentException("Argument \"unlimitedInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"unlimitedInfo\" is missing and does not have an android:defaultValue")
      }
      val __entryPointScreenId : Int
      if (bundle.containsKey("entryPointScreenId")) {
        // The key is checked first because getInt returns 0 for an absent key, which could not be
        // told apart from a real id of 0.
        __entryPointScreenId = bundle.getInt("entryPointScreenId")
      } else {
        throw IllegalArgumentException("Required argument \"entryPointScreenId\" is missing and does not have an android:defaultValue")
      }
      return UnlimitedPlansFragmentArgs(__entryPointScreenId, __unlimitedInfo)
    }
  }
}
