/*
 * Rebuilds the payment dialog's navigation arguments from a Bundle into an immutable data class
 * through fromBundle. The ids, the price, the button text, the subscription code and the
 * entry-point id are required, and a missing key throws IllegalArgumentException. The four
 * booleans default to false, and the token and promotion description default to null. Price and
 * button text also reject a key that is present but mapped to null.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UnlimitedPaymentDialogFragmentArgs(
    val unlimitedId: Int,
    val unlimitedPlanId: Int,
    val unlimitedPlanPrice: String,
    val unlimitedPlanButtonText: String,
    val unlimitedSubscriptionCode: String?,
    val entryPointScreenId: Int,
    val isEditPayment: Boolean,
    val usedCreditCardToken: String?,
    val isRetryPayment: Boolean,
    val isChangePlan: Boolean,
    val unlimitedPlanBinSegmentPromotionDescription: String?,
    val canRedeemCode: Boolean,
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlimitedPaymentDialogFragmentArgs {
            // Sets the bundle's class loader before any value is read, so unparcelling resolves
            // classes against this app's loader.
            bundle.classLoader = UnlimitedPaymentDialogFragmentArgs::class.java.classLoader

            val __unlimitedId : Int
            if (bundle.containsKey("unlimitedId")) {
                // getInt is reached only after containsKey, because getInt returns 0 for a missing
                // key and that could not be told apart from a real id of 0.
                __unlimitedId = bundle.getInt("unlimitedId")
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedId\" is missing and does not have an android:defaultValue")
            }
            val __unlimitedPlanId : Int
            if (bundle.containsKey("unlimitedPlanId")) {
                __unlimitedPlanId = bundle.getInt("unlimitedPlanId")
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedPlanId\" is missing and does not have an android:defaultValue")
            }
            val __unlimitedPlanPrice : String?
            if (bundle.containsKey("unlimitedPlanPrice")) {
                __unlimitedPlanPrice = bundle.getString("unlimitedPlanPrice")
                // containsKey is true for a key stored with a null value, so this second check is
                // what keeps the non-null property from receiving null.
                if (__unlimitedPlanPrice == null) {
                    throw IllegalArgumentException("Argument \"unlimitedPlanPrice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedPlanPrice\" is missing and does not have an android:defaultValue")
            }
            val __unlimitedPlanButtonText : String?
            if (bundle.containsKey("unlimitedPlanButtonText")) {
                __unlimitedPlanButtonText = bundle.getString("unlimitedPlanButtonText")
                if (__unlimitedPlanButtonText == null) {
                    throw IllegalArgumentException("Argument \"unlimitedPlanButtonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedPlanButtonText\" is missing and does not have an android:defaultValue")
            }
            val __unlimitedSubscriptionCode : String?
            if (bundle.containsKey("unlimitedSubscriptionCode")) {
                // The key must be present, but its value may be null. A bundle mapping
                // "unlimitedSubscriptionCode" to null yields a null field, while a bundle without
                // the key throws.
                __unlimitedSubscriptionCode = bundle.getString("unlimitedSubscriptionCode")
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedSubscriptionCode\" is missing and does not have an android:defaultValue")
            }
            val __isEditPayment : Boolean
            if (bundle.containsKey("isEditPayment")) {
                __isEditPayment = bundle.getBoolean("isEditPayment")
            } else {
                // An absent flag reads as false, the same value getBoolean would return, so
                // callers may omit it.
                __isEditPayment = false
            }
            val __entryPointScreenId : Int
            if (bundle.containsKey("entryPointScreenId")) {
                __entryPointScreenId = bundle.getInt("entryPointScreenId")
            } else {
                throw IllegalArgumentException("Required argument \"entryPointScreenId\" is missing and does not have an android:defaultValue")
            }
            val __usedCreditCardToken : String?
            if (bundle.containsKey("usedCreditCardToken")) {
                // A present-but-null token and an absent token both end up null.
                __usedCreditCardToken = bundle.getString("usedCreditCardToken")
            } else {
                __usedCreditCardToken = null
            }
            val __isRetryPayment : Boolean
            if (bundle.containsKey("isRetryPayment")) {
                __isRetryPayment = bundle.getBoolean("isRetryPayment")
            } else {
                __isRetryPayment = false
            }
            val __isChangePlan : Boolean
            if (bundle.containsKey("isChangePlan")) {
                __isChangePlan = bundle.getBoolean("isChangePlan")
            } else {
                __isChangePlan = false
            }
            val __unlimitedPlanBinSegmentPromotionDescription : String?
            if (bundle.containsKey("unlimitedPlanBinSegmentPromotionDescription")) {
                __unlimitedPlanBinSegmentPromotionDescription = bundle.getString("unlimitedPlanBinSegmentPromotionDescription")
            } else {
                __unlimitedPlanBinSegmentPromotionDescription = null
            }
            val __canRedeemCode : Boolean
            if (bundle.containsKey("canRedeemCode")) {
                __canRedeemCode = bundle.getBoolean("canRedeemCode")
            } else {
                __canRedeemCode = false
            }
            // Arguments are passed by position in the constructor's declaration order, which
            // differs from the read order above. Several neighbours share a type (Int, String?,
            // Boolean), so a mismatched order would still compile and silently swap values.
            return UnlimitedPaymentDialogFragmentArgs(__unlimitedId, __unlimitedPlanId,
                    __unlimitedPlanPrice, __unlimitedPlanButtonText, __unlimitedSubscriptionCode,
                    __entryPointScreenId, __isEditPayment, __usedCreditCardToken, __isRetryPayment,
                    __isChangePlan, __unlimitedPlanBinSegmentPromotionDescription, __canRedeemCode)
        }
    }
}
