/*
 * Holds the arguments for the refund-method screen and rebuilds them from a Bundle. fromBundle
 * reads each key in constructor order. The three required arguments, orderHelpMetaData, content
 * and customerSupportRequestType, throw IllegalArgumentException when they are missing or null.
 * The four optional ones are left null when their key is absent. The fragment obtains an instance
 * through its navArgs delegate.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData

import java.io.Serializable

data class OrderHelpRefundMethodsFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: CustomerSupportRefundPaymentMethodSelectionModel,
    val customerSupportRequestType: String,
    val reason: String? = null,
    val reasonType: String? = null,
    val customerSupportRequestProducts: Array<OrderHelpCustomerSupportRequestProduct>? = null,
    val uploadedFiles: Array<String>? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpRefundMethodsFragmentArgs {
            // The app's class loader is needed to unparcel the app's own Parcelable and
            // Serializable model classes, because the framework loader cannot find them.
            bundle.classLoader = OrderHelpRefundMethodsFragmentArgs::class.java.classLoader
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                // The check is on the declared class, not on the stored value. If the model
                // implements neither interface, every call fails the same way.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    // The cast is nullable, so a stored null reaches the null check below, while a
                    // value of another type throws ClassCastException.
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
            if (__orderHelpMetaData == null) {
                throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
            }
            val __content : CustomerSupportRefundPaymentMethodSelectionModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(CustomerSupportRefundPaymentMethodSelectionModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CustomerSupportRefundPaymentMethodSelectionModel::class.java)) {
                    __content = bundle.get("content") as CustomerSupportRefundPaymentMethodSelectionModel?
                } else {
                    throw UnsupportedOperationException(CustomerSupportRefundPaymentMethodSelectionModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            if (__content == null) {
                throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            }
            val __customerSupportRequestType : String?
            if (bundle.containsKey("customerSupportRequestType")) {
                // An explicit null under this key and a non-String value both come back as null
                // here, and both are rejected as a null value.
                __customerSupportRequestType = bundle.getString("customerSupportRequestType")
                if (__customerSupportRequestType == null) {
                    throw IllegalArgumentException("Argument \"customerSupportRequestType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerSupportRequestType\" is missing and does not have an android:defaultValue")
            }
            // For optional strings, an absent key and a key stored with null both give null, so
            // the two cases cannot be told apart afterwards.
            var __reason : String? = null
            if (bundle.containsKey("reason")) {
                __reason = bundle.getString("reason")
            }
            var __reasonType : String? = null
            if (bundle.containsKey("reasonType")) {
                __reasonType = bundle.getString("reasonType")
            }
            var __customerSupportRequestProducts : Array<OrderHelpCustomerSupportRequestProduct>? = null
            if (bundle.containsKey("customerSupportRequestProducts")) {
                val parcelableArray =
                    bundle.getParcelableArray("customerSupportRequestProducts")
                val inputArray = if (parcelableArray != null) {
                    // The Parcelable[] returned by the Bundle cannot be cast to a typed array as a
                    // whole, so each element is cast into a new array. For example, 3 elements
                    // give a new array of 3. An element of any other type throws
                    // ClassCastException.
                    Array(parcelableArray.size) { parcelableArray[it] as OrderHelpCustomerSupportRequestProduct }
                } else {
                    null
                }
                __customerSupportRequestProducts = inputArray
            }
            var __uploadedFiles : Array<String>? = null
            if (bundle.containsKey("uploadedFiles")) {
                __uploadedFiles =
                        bundle.getStringArray("uploadedFiles")
            }
            // The arguments are positional, and reason and reasonType are both String?, so
            // swapping them would still compile but silently mix up the values.
            return OrderHelpRefundMethodsFragmentArgs(__orderHelpMetaData, __content,
                __customerSupportRequestType,
                __reason,
                __reasonType, __customerSupportRequestProducts, __uploadedFiles)
        }
    }
}
