/*
 * Rebuilds the fragment's two navigation arguments, the order-help metadata and the address-change
 * content, from a Bundle. fromBundle reads each key in turn and fails fast. A missing key or a
 * null value throws IllegalArgumentException. A type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException. The data class is built only when both values are present.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ChangeDeliveryAddressModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpOrderAddressesFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content:ChangeDeliveryAddressModel
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpOrderAddressesFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes,
            // which the default loader may not find.
            bundle.classLoader = OrderHelpOrderAddressesFragmentArgs::class.java.classLoader
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                // The check runs on the declared class, not on the stored value, so it only
                // decides whether a typed read is allowed at all.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    // The cast to a nullable type accepts a stored null, which the next check
                    // turns into an error; a value of another type fails the cast with
                    // ClassCastException.
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __content : ChangeDeliveryAddressModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(ChangeDeliveryAddressModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeDeliveryAddressModel::class.java)) {
                    __content = bundle.get("content") as ChangeDeliveryAddressModel?
                } else {
                    throw UnsupportedOperationException(ChangeDeliveryAddressModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null" +
                            " but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return OrderHelpOrderAddressesFragmentArgs(__orderHelpMetaData, __content)
        }
    }
}
