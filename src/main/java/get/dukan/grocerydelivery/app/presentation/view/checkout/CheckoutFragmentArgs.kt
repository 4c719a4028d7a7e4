/*
 * Holds the checkout screen's navigation arguments and rebuilds them from a Bundle.
 * checkoutResponse is required and must be non-null, while checkoutRequest is optional and stays
 * null when its key is absent. fromBundle first checks that the key is present, then that the type
 * can be stored in a Bundle, and only then reads and casts the value. equals comes from the data
 * class, and hashCode is overridden over the same two fields.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import java.io.Serializable

data class CheckoutFragmentArgs(val checkoutRequest: CheckoutRequest?, val checkoutResponse: CheckoutResponse) : NavArgs {

    /**
     * The response hash is folded with the request hash at factor 31, and a null request counts as
     * 0. For example, a response hash of 5 and a null request give 155.
     */
    override fun hashCode(): Int {
        var result = checkoutResponse.hashCode()
        result = 31 * result + (checkoutRequest?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "CheckoutFragmentArgs(checkoutResponse=" + checkoutResponse + ", checkoutRequest=" + checkoutRequest + ")"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {

            // The Bundle needs this app's class loader to unparcel app classes such as
            // CheckoutResponse.
            bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
            val hasBundleKey = bundle.containsKey("checkoutResponse")
            if (!hasBundleKey) {
                throw IllegalArgumentException("Required argument \"checkoutResponse\" is missing and does not have an android:defaultValue")
            }

            // This test looks at the class, not the stored value, so it throws before any read if
            // CheckoutResponse is neither Parcelable nor Serializable.
            val assignableFrom = Parcelable::class.java.isAssignableFrom(CheckoutResponse::class.java)
            val serializable = Serializable::class.java.isAssignableFrom(CheckoutResponse::class.java)
            if (!assignableFrom && !serializable) {
                throw UnsupportedOperationException(CheckoutResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null is rejected here, with a different message from
            // the missing-key error above.
            val checkoutResponse = bundle.get("checkoutResponse") as CheckoutResponse?
                ?: throw IllegalArgumentException("Argument \"checkoutResponse\" is marked as non-null but was passed a null value.")

            var checkoutRequest: CheckoutRequest? = null
            // A missing key and a stored null both leave checkoutRequest null, and neither raises
            // an error.
            if (bundle.containsKey("checkoutRequest")) {
                val assignableFrom1 = Parcelable::class.java.isAssignableFrom(CheckoutRequest::class.java)
                val serializable1 = Serializable::class.java.isAssignableFrom(CheckoutRequest::class.java)
                if (!assignableFrom1 && !serializable1) {
                    throw UnsupportedOperationException(CheckoutRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                checkoutRequest = bundle.get("checkoutRequest") as CheckoutRequest?
            }
            return CheckoutFragmentArgs(checkoutRequest, checkoutResponse)
        }
    }
}
