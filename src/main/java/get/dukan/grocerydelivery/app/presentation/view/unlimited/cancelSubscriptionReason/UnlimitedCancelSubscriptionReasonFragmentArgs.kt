/*
 * Rebuilds this screen's typed navigation arguments from a Bundle. Every one of the five keys must
 * be present, or fromBundle throws IllegalArgumentException. subscriptionCode must also hold a
 * non-null value, while trialType may be present with a null value. The values are read in
 * declaration order and passed positionally to the constructor.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnlimitedCancelSubscriptionReasonFragmentArgs(
  val unlimitedId: Int,
  val subscriptionCode: String,
  val trialType: String?,
  val isInTrial: Boolean,
  val canKeepItActive: Boolean,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnlimitedCancelSubscriptionReasonFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents, before any value is
      // read.
      bundle.setClassLoader(UnlimitedCancelSubscriptionReasonFragmentArgs::class.java.classLoader)
      val __unlimitedId : Int
      if (bundle.containsKey("unlimitedId")) {
        // containsKey is checked first because getInt returns 0 for a missing key, which would
        // hide an absent argument.
        __unlimitedId = bundle.getInt("unlimitedId")
      } else {
        throw IllegalArgumentException("Required argument \"unlimitedId\" is missing and does not have an android:defaultValue")
      }
      val __subscriptionCode : String?
      if (bundle.containsKey("subscriptionCode")) {
        __subscriptionCode = bundle.getString("subscriptionCode")
        // A key that is present but holds null is rejected, because the property is a non-null
        // String.
        if (__subscriptionCode == null) {
          throw IllegalArgumentException("Argument \"subscriptionCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscriptionCode\" is missing and does not have an android:defaultValue")
      }
      val __trialType : String?
      if (bundle.containsKey("trialType")) {
        // Here a stored null is accepted, since trialType is nullable; only a missing key fails.
        __trialType = bundle.getString("trialType")
      } else {
        throw IllegalArgumentException("Required argument \"trialType\" is missing and does not have an android:defaultValue")
      }
      val __isInTrial : Boolean
      if (bundle.containsKey("isInTrial")) {
        // Booleans get the same presence check, because getBoolean would otherwise default a
        // missing key to false.
        __isInTrial = bundle.getBoolean("isInTrial")
      } else {
        throw IllegalArgumentException("Required argument \"isInTrial\" is missing and does not have an android:defaultValue")
      }
      val __canKeepItActive : Boolean
      if (bundle.containsKey("canKeepItActive")) {
        __canKeepItActive = bundle.getBoolean("canKeepItActive")
      } else {
        throw IllegalArgumentException("Required argument \"canKeepItActive\" is missing and does not have an android:defaultValue")
      }
      return UnlimitedCancelSubscriptionReasonFragmentArgs(__unlimitedId, __subscriptionCode, __trialType,
          __isInTrial, __canKeepItActive)
    }
  }
}
