/*
 * Rebuilds the manual input screen's navigation arguments from a Bundle. fromBundle reads each key
 * in declaration order. Metadata, content and request type are required, and a missing key or a
 * null value throws IllegalArgumentException. The products array is optional and ends up null when
 * absent. The resulting object is what navArgs hands to the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InputDialogModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

/**
 * The data class equals and hashCode compare the products array by reference, so equal products
 * held in two different arrays make the args unequal.
 */
data class OrderHelpManualInputFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: InputDialogModel,
    val customerSupportRequestType: String,
    val customerSupportRequestProducts: Array<OrderHelpCustomerSupportRequestProduct>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpManualInputFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable
            // and Serializable classes.
            bundle.classLoader = OrderHelpManualInputFragmentArgs::class.java.classLoader
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                // The type check runs by reflection on every call; a type that is neither
                // Parcelable nor Serializable gets UnsupportedOperationException before any read.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is refused like a missing one, but with its own
                // message.
                if (__orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
            val __content : InputDialogModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(InputDialogModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(InputDialogModel::class.java)) {
                    __content = bundle.get("content") as InputDialogModel?
                } else {
                    throw UnsupportedOperationException(InputDialogModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            val __customerSupportRequestType : String?
            if (bundle.containsKey("customerSupportRequestType")) {
                // getString yields null for a null value or one of another type, which the next
                // check rejects.
                __customerSupportRequestType = bundle.getString("customerSupportRequestType")
                if (__customerSupportRequestType == null) {
                    throw IllegalArgumentException("Argument \"customerSupportRequestType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerSupportRequestType\" is missing and does not have an android:defaultValue")
            }
            val __customerSupportRequestProducts : Array<OrderHelpCustomerSupportRequestProduct>?
            if (bundle.containsKey("customerSupportRequestProducts")) {
                // Each Parcelable element is cast, and an element of another type throws
                // ClassCastException; a stored null array stays null.
                __customerSupportRequestProducts =
                    bundle.getParcelableArray("customerSupportRequestProducts")
                        ?.map { it as OrderHelpCustomerSupportRequestProduct }
                        ?.toTypedArray()
            } else {
                // Absent products mean null, not an empty array.
                __customerSupportRequestProducts = null
            }
            // Positional arguments follow the constructor's declaration order.
            return OrderHelpManualInputFragmentArgs(__orderHelpMetaData, __content,
                    __customerSupportRequestType, __customerSupportRequestProducts)
        }
    }
}
