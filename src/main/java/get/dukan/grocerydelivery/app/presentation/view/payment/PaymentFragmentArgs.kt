/*
 * Holds the payment screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks the keys in a fixed order (order, then successRedirectionUrl, then paymentLink) and
 * throws IllegalArgumentException at the first one that fails, so the message names only that
 * argument. isClaimingUnlimitedFreeTrial is optional and defaults to false.
 */
package get.dukan.grocerydelivery.app.presentation.view.payment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

import java.io.Serializable

import app.util.ComponentUtils

/**
 * successRedirectionUrl may be null, and PaymentFragment then skips success detection. paymentLink
 * must not be null.
 */
data class PaymentFragmentArgs(
    val order: Order,
    val successRedirectionUrl: String?,
    val paymentLink: String,
    val isClaimingUnlimitedFreeTrial: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): PaymentFragmentArgs {
            // Declared before the checks and assigned only in the innermost branch, just before it
            // is returned.
            val paymentLink: String
            return when {
                !ComponentUtils.hasBundleKey(
                    bundle,
                    PaymentFragmentArgs::class.java,
                    "order",
                ) -> throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
                // The Parcelable or Serializable test runs on the Order class at runtime. If it
                // fails, the else branch throws UnsupportedOperationException before the bundle is
                // read.
                Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        Order::class.java,
                    )
                -> {
                    // A key that is present but holds null still fails, with a different message
                    // than a missing key.
                    val order = bundle.get("order") as Order?
                    val successRedirectionUrl: String?
                    when {
                        order == null ->
                            throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                        !bundle.containsKey("successRedirectionUrl") ->
                            throw IllegalArgumentException("Required argument \"successRedirectionUrl\" is missing and does not have an android:defaultValue")
                        else -> {
                            // The key must exist, but its value may be null. getString then
                            // returns null, and that null is kept.
                            successRedirectionUrl = bundle.getString("successRedirectionUrl")
                            when {
                                !bundle.containsKey("paymentLink") ->
                                    throw IllegalArgumentException("Required argument \"paymentLink\" is missing and does not have an android:defaultValue")
                                else -> {
                                    // For paymentLink, a missing key and a null value both throw.
                                    paymentLink = bundle.getString("paymentLink") as String?
                                        ?: throw IllegalArgumentException("Argument \"paymentLink\" is marked as non-null but was passed a null value.")
                                    // When the trial flag key is absent the result uses false,
                                    // which matches the constructor default.
                                    return PaymentFragmentArgs(
                                        order = order,
                                        successRedirectionUrl = successRedirectionUrl,
                                        paymentLink = paymentLink,
                                        isClaimingUnlimitedFreeTrial = if (bundle.containsKey("isClaimingUnlimitedFreeTrial")) bundle.getBoolean("isClaimingUnlimitedFreeTrial") else false,
                                    )
                                }
                            }
                        }
                    }
                }
                else -> throw UnsupportedOperationException(
                    Order::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
    }
}
