/*
 * Rebuilds this fragment's navigation arguments from a Bundle and fails fast when an expected key
 * is absent. Every key is required, and a missing one throws IllegalArgumentException. A key that
 * is present but holds null still yields a null string, which the fragment reads as use the
 * default title or hide the subtitle.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.ComponentUtils

data class UnlimitedCancelledSubscriptionFragmentArgs(
    val subscriptionEndDate: String?,
    val trialType: String?,
    val isInTrial: Boolean,
    val cancellationMessageTitle: String?,
    val cancellationMessageDescription: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlimitedCancelledSubscriptionFragmentArgs {
            return UnlimitedCancelledSubscriptionFragmentArgs(
                if (ComponentUtils.hasBundleKey(
                        bundle,
                        UnlimitedCancelledSubscriptionFragmentArgs::class.java,
                        "subscriptionEndDate"
                    )
                ) bundle.getString("subscriptionEndDate") else throw IllegalArgumentException("Required argument \"subscriptionEndDate\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("trialType")) bundle.getString("trialType") else throw IllegalArgumentException(
                    "Required argument \"trialType\" is missing and does not have an android:defaultValue"
                ),
                if (bundle.containsKey("isInTrial")) bundle.getBoolean("isInTrial") else throw IllegalArgumentException(
                    "Required argument \"isInTrial\" is missing and does not have an android:defaultValue"
                ),
                if (bundle.containsKey("cancellationMessageTitle")) bundle.getString("cancellationMessageTitle") else throw IllegalArgumentException(
                    "Required argument \"cancellationMessageTitle\" is missing and does not have an android:defaultValue"
                ),
                if (bundle.containsKey("cancellationMessageDescription")) bundle.getString("cancellationMessageDescription") else throw IllegalArgumentException(
                    "Required argument \"cancellationMessageDescription\" is missing and does not have an android:defaultValue"
                )
            )
        }
    }
}
