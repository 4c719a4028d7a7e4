/*
 * Carries the cashback dialog's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks every key with containsKey and throws IllegalArgumentException naming the
 * first argument that is missing. For the two strings, a key that is present but holds null also
 * throws. The result is either a fully populated instance or an exception.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashbackRedeemableDialogFragmentArgs(
    val cashbackBalance: String, val vendorId: Int, val storeName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CashbackRedeemableDialogFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(CashbackRedeemableDialogFragmentArgs::class.java.classLoader)
            val __cashbackBalance: String?
            if (bundle.containsKey("cashbackBalance")) {
                __cashbackBalance = bundle.getString("cashbackBalance")
                if (__cashbackBalance == null) {
                    throw IllegalArgumentException("Argument \"cashbackBalance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cashbackBalance\" is missing and does not have an android:defaultValue")
            }
            val __vendorId: Int
            // getInt returns 0 for an absent key, so the explicit containsKey check is what makes
            // vendorId required.
            if (bundle.containsKey("vendorId")) {
                __vendorId = bundle.getInt("vendorId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
            }
            val __storeName: String?
            if (bundle.containsKey("storeName")) {
                __storeName = bundle.getString("storeName")
                if (__storeName == null) {
                    throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }
            // Every value passed here has already been checked for presence, and the strings for
            // non-null.
            return CashbackRedeemableDialogFragmentArgs(__cashbackBalance, __vendorId, __storeName)
        }
    }
}
