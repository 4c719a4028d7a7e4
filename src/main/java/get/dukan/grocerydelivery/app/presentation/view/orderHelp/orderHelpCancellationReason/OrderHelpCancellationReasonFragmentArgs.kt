/*
 * Rebuilds the cancellation-reason screen's two arguments, the help metadata and the cancel
 * request content, from a Bundle. fromBundle handles each key the same way. A missing key or a
 * null value throws IllegalArgumentException, and a type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpCancellationReasonFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: CancelRequestModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpCancellationReasonFragmentArgs {
            // The bundle needs this class loader to unmarshal the app's own Parcelable classes,
            // and with the default loader reading them can fail with a class-not-found error.
            bundle.classLoader = OrderHelpCancellationReasonFragmentArgs::class.java.classLoader
            val __orderHelpMetaData : OrderHelpMetaData?
            if (!bundle.containsKey("orderHelpMetaData")) {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            } else {
                // Both branches read the value the same way, so the checks only decide whether the
                // type is supported at all. A stored value of another type fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else if (Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is told apart from a missing key, so the
                // two cases throw different messages.
                if (__orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                }
            }
            val __content : CancelRequestModel?
            if (!bundle.containsKey("content")) {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(CancelRequestModel::class.java)) {
                    __content = bundle.get("content") as CancelRequestModel?
                } else if (Serializable::class.java.isAssignableFrom(CancelRequestModel::class.java)) {
                    __content = bundle.get("content") as CancelRequestModel?
                } else {
                    throw UnsupportedOperationException(CancelRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            }
            // Both locals are smart-cast to non-null here, since every null path above has already
            // thrown.
            return OrderHelpCancellationReasonFragmentArgs(__orderHelpMetaData, __content)
        }
    }
}
