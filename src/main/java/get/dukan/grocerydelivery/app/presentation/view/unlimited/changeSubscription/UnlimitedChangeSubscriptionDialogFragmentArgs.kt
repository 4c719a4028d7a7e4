/*
 * Holds the change-subscription dialog's navigation arguments and rebuilds them from a Bundle.
 * Both keys must be present, or fromBundle throws IllegalArgumentException; subscriptionCode must
 * also be non-null, while nextBillingDate may be stored as null and stays null.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnlimitedChangeSubscriptionDialogFragmentArgs(
  val subscriptionCode: String,
  val nextBillingDate: String?
) : NavArgs {

  @Suppress("CanBeVal", "LocalVariableName")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnlimitedChangeSubscriptionDialogFragmentArgs {
      // Sets the class loader before any read so that parcelled values in the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(UnlimitedChangeSubscriptionDialogFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("subscriptionCode")) {
        throw IllegalArgumentException("Required argument \"subscriptionCode\" is missing and does not have an android:defaultValue")
      }
      val subscriptionCode: String
      subscriptionCode = bundle.getString("subscriptionCode") ?: throw IllegalArgumentException("Argument \"subscriptionCode\" is marked as non-null but was passed a null value.")
      val nextBillingDate: String?
      if (!bundle.containsKey("nextBillingDate")) {
        throw IllegalArgumentException("Required argument \"nextBillingDate\" is missing and does not have an android:defaultValue")
      } else{
        nextBillingDate = bundle.getString("nextBillingDate")
      }
      return UnlimitedChangeSubscriptionDialogFragmentArgs(
        subscriptionCode = subscriptionCode,
        nextBillingDate = nextBillingDate
      )
    }
  }
}
