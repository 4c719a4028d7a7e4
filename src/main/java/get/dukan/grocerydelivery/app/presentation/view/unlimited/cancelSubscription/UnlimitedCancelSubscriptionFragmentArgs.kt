/*
 * Rebuilds the cancel screen's typed navigation arguments from a Bundle. fromBundle reads each of
 * the seven keys in turn and throws IllegalArgumentException at the first one that is absent. A
 * caller must therefore put every key, even trialType, whose value may be null. The two String
 * keys subscriptionCode and cancellationReason must also hold non-null values. The fragment reads
 * the result through navArgs.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Args Class for
 * [UnlimitedCancelSubscriptionFragment]
 */
data class UnlimitedCancelSubscriptionFragmentArgs(
    val unlimitedId: Int,
    val subscriptionCode: String,
    val cancellationReasonId: Int,
    val cancellationReason: String,
    val trialType: String?,
    val isInTrial: Boolean,
    val canKeepItActive: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlimitedCancelSubscriptionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = UnlimitedCancelSubscriptionFragmentArgs::class.java.classLoader
            // A missing unlimitedId throws, because getInt would otherwise return 0 and
            // containsKey is what tells an absent key from a zero.
            val __unlimitedId : Int
            if (bundle.containsKey("unlimitedId")) {
                __unlimitedId = bundle.getInt("unlimitedId")
            } else {
                throw IllegalArgumentException("Required argument \"unlimitedId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable so getString's result can be checked; a key present with a null
            // value is rejected just like a missing key.
            val __subscriptionCode : String?
            if (bundle.containsKey("subscriptionCode")) {
                __subscriptionCode = bundle.getString("subscriptionCode")
                if (__subscriptionCode == null) {
                    throw IllegalArgumentException("Argument \"subscriptionCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionCode\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReasonId : Int
            if (bundle.containsKey("cancellationReasonId")) {
                __cancellationReasonId = bundle.getInt("cancellationReasonId")
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReasonId\" is missing and does not have an android:defaultValue")
            }
            val __cancellationReason: String?
            if (bundle.containsKey("cancellationReason")) {
                __cancellationReason = bundle.getString("cancellationReason")
                if (__cancellationReason == null) {
                    throw IllegalArgumentException("Argument \"cancellationReason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancellationReason\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other strings, trialType keeps a null value as long as the key exists.
            val __trialType: String?
            if (bundle.containsKey("trialType")) {
                __trialType = bundle.getString("trialType")
            } else {
                throw IllegalArgumentException("Required argument \"trialType\" is missing and does not have an android:defaultValue")
            }
            // Booleans are checked with containsKey because getBoolean yields false for an absent
            // key, which would hide a missing isInTrial or canKeepItActive.
            val __isInTrial: Boolean
            if (bundle.containsKey("isInTrial")) {
                __isInTrial = bundle.getBoolean("isInTrial")
            } else {
                throw IllegalArgumentException("Required argument \"isInTrial\" is missing and does not have an android:defaultValue")
            }
            val __canKeepItActive: Boolean
            if (bundle.containsKey("canKeepItActive")) {
                __canKeepItActive = bundle.getBoolean("canKeepItActive")
            } else {
                throw IllegalArgumentException("Required argument \"canKeepItActive\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle with all seven keys and trialType null yields args with trialType
            // null, while a bundle lacking only isInTrial throws before this line.
            return UnlimitedCancelSubscriptionFragmentArgs(__unlimitedId, __subscriptionCode,
                __cancellationReasonId, __cancellationReason, __trialType, __isInTrial,
                __canKeepItActive)
        }
    }
}
