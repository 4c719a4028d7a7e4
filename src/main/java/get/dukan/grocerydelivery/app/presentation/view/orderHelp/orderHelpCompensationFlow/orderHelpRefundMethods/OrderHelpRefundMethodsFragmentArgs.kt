/*
 * Holds the two required arguments of the refund methods screen and rebuilds them from a
 * navigation Bundle. fromBundle reads orderHelpInfo first and compensationRequest second, and
 * applies the same checks to each: the key must exist, the declared class must be Parcelable or
 * Serializable, and the stored value must not be null. The first failing check throws, so a bundle
 * missing both keys reports only orderHelpInfo.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo
import java.io.Serializable

data class OrderHelpRefundMethodsFragmentArgs(
    val orderHelpInfo: OrderHelpInfo,
    val compensationRequest: OrderHelpCompensationRequest
) : NavArgs {
    companion object {
        /**
         * Exposed as a static method, the form the navArgs delegate looks up when the fragment
         * first reads args.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpRefundMethodsFragmentArgs {
            // Points the bundle at this app's class loader so the stored Parcelable or
            // Serializable objects can be restored.
            bundle.setClassLoader(OrderHelpRefundMethodsFragmentArgs::class.java.classLoader)
            val __orderHelpInfo: OrderHelpInfo?
            if (bundle.containsKey("orderHelpInfo")) {
                // The check runs on the declared class, not on the stored value, so it passes or
                // fails the same way for every bundle.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        OrderHelpInfo::class.java
                    )
                ) {
                    // A present key holding null still fails here; for example,
                    // putParcelable("orderHelpInfo", null) ends in IllegalArgumentException, not a
                    // missing argument.
                    __orderHelpInfo = bundle.get("orderHelpInfo") as OrderHelpInfo?
                    if (__orderHelpInfo == null) {
                        throw IllegalArgumentException("Argument \"orderHelpInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OrderHelpInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpInfo\" is missing and does not have an android:defaultValue")
            }
            val __compensationRequest: OrderHelpCompensationRequest?
            if (bundle.containsKey("compensationRequest")) {
                if (Parcelable::class.java.isAssignableFrom(OrderHelpCompensationRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        OrderHelpCompensationRequest::class.java
                    )
                ) {
                    __compensationRequest =
                        bundle.get("compensationRequest") as OrderHelpCompensationRequest?
                    if (__compensationRequest == null) {
                        throw IllegalArgumentException("Argument \"compensationRequest\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        OrderHelpCompensationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"compensationRequest\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed every check, so neither constructor argument is
            // null.
            return OrderHelpRefundMethodsFragmentArgs(__orderHelpInfo, __compensationRequest)
        }
    }
}
