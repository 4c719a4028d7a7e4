/*
 * Holds the navigation arguments for the customer support request status screen and rebuilds them
 * from a Bundle by key name. The keys content and isFromOrderHelp are required. If
 * orderHelpMetaData is absent it is null, and if isFromPushNotification is absent it is false. A
 * missing required key, or a null content, raises IllegalArgumentException, so the navigating side
 * must put both keys in the bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestStatusModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpCustomerSupportRequestStatusFragmentArgs(
    val isFromOrderHelp: Boolean,
    val content: CustomerSupportRequestStatusModel,
    val orderHelpMetaData: OrderHelpMetaData? = null,
    val isFromPushNotification: Boolean = false
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpCustomerSupportRequestStatusFragmentArgs {
            // Setting this class's loader lets the bundle unparcel the app's own model classes
            // when get is called.
            bundle.setClassLoader(OrderHelpCustomerSupportRequestStatusFragmentArgs::class.java.classLoader)
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                // The check uses the declared class, not the stored value, so it gives the same
                // result on every call. A stored value of another type fails the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __orderHelpMetaData = null
            }
            val __isFromOrderHelp : Boolean
            // containsKey is checked first because getBoolean on a missing key would quietly
            // return false.
            if (bundle.containsKey("isFromOrderHelp")) {
                __isFromOrderHelp = bundle.getBoolean("isFromOrderHelp")
            } else {
                throw IllegalArgumentException("Required argument \"isFromOrderHelp\" is missing and does not have an android:defaultValue")
            }
            val __isFromPushNotification : Boolean
            if (bundle.containsKey("isFromPushNotification")) {
                __isFromPushNotification = bundle.getBoolean("isFromPushNotification")
            } else {
                __isFromPushNotification = false
            }
            val __content : CustomerSupportRequestStatusModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(CustomerSupportRequestStatusModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomerSupportRequestStatusModel::class.java)) {
                    __content = bundle.get("content") as CustomerSupportRequestStatusModel?
                } else {
                    throw UnsupportedOperationException(CustomerSupportRequestStatusModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value passes containsKey, so this separate check is
                // what keeps content non-null.
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in constructor order, which differs from the order
            // they are read above.
            return OrderHelpCustomerSupportRequestStatusFragmentArgs(__isFromOrderHelp, __content,
                    __orderHelpMetaData, __isFromPushNotification)
        }
    }
}
