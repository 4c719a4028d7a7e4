/*
 * Holds the two string arguments of the sign-up screen, phoneNumber and countyCode, and rebuilds
 * them from a navigation Bundle. fromBundle accepts the bundle only when both keys are present and
 * map to non-null strings. A missing key and an explicit null each throw IllegalArgumentException
 * with their own message. A built instance therefore never holds null.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
  val phoneNumber: String,
  val countyCode: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
      // The bundle's class loader is set before any value is read so that unparcelling uses this
      // app's classes.
      bundle.setClassLoader(SignUpFragmentArgs::class.java.classLoader)
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // containsKey can be true while the stored value is null, so this is checked separately.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __countyCode : String?
      if (bundle.containsKey("countyCode")) {
        __countyCode = bundle.getString("countyCode")
        if (__countyCode == null) {
          throw IllegalArgumentException("Argument \"countyCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countyCode\" is missing and does not have an android:defaultValue")
      }
      // At this point both locals have passed the null checks, so they fit the non-null
      // constructor parameters.
      return SignUpFragmentArgs(__phoneNumber, __countyCode)
    }
  }
}
