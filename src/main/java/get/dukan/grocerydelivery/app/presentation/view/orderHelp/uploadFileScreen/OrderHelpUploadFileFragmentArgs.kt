/*
 * Rebuilds the upload-file screen's navigation arguments from a Bundle. Three arguments are
 * required: the metadata, the content and the support request type. Each throws
 * IllegalArgumentException when its key is absent or its value is null. The other four arguments
 * become null when their keys are missing. For example, a bundle without "reason" yields reason =
 * null.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare the two array properties by reference, not by their
 * contents.
 */
data class OrderHelpUploadFileFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: UploadFileModel,
    val customerSupportRequestType: String,
    val reason: String?,
    val reasonType: String?,
    val customerSupportRequestProducts: Array<OrderHelpCustomerSupportRequestProduct>? = null,
    val uploadedFiles: Array<String>? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpUploadFileFragmentArgs {
            // The bundle needs this class loader to unmarshal parcelable values whose classes
            // belong to the app.
            bundle.setClassLoader(OrderHelpUploadFileFragmentArgs::class.java.classLoader)
            // Presence is checked before reading, so a missing key and a key stored with null
            // produce different error messages.
            if (!bundle.containsKey("orderHelpMetaData")) {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the stored value, so it throws only when
            // OrderHelpMetaData implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) &&
                !Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)
            ) {
                throw UnsupportedOperationException(OrderHelpMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The value is cast to a nullable type and then null-checked. A stored value of
            // another type throws ClassCastException instead.
            val orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData? ?: throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("content")) {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UploadFileModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(UploadFileModel::class.java)
            ) {
                throw UnsupportedOperationException(UploadFileModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val content = bundle.get("content") as UploadFileModel? ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("customerSupportRequestType")) {
                throw IllegalArgumentException("Required argument \"customerSupportRequestType\" is missing and does not have an android:defaultValue")
            }
            // Unlike the two arguments above, this String argument needs no Parcelable or
            // Serializable check.
            val customerSupportRequestType = bundle.getString("customerSupportRequestType") ?: throw IllegalArgumentException("Argument \"customerSupportRequestType\" is marked as non-null but was passed a null value.")
            // Each optional argument is read only when its key exists. A key that exists with a
            // null value still gives null.
            return OrderHelpUploadFileFragmentArgs(
                orderHelpMetaData = orderHelpMetaData,
                content = content,
                customerSupportRequestType = customerSupportRequestType,
                reason = if(bundle.containsKey("reason")) bundle.getString("reason") else null,
                reasonType = if(bundle.containsKey("reasonType")) bundle.getString("reasonType") else null,
                customerSupportRequestProducts = if(bundle.containsKey("customerSupportRequestProducts")) {
                    // getParcelableArray returns an array of Parcelable, so each element is cast
                    // on its own and a new typed array is built. An element of another type throws
                    // ClassCastException.
                    bundle.getParcelableArray("customerSupportRequestProducts")?.map { it as OrderHelpCustomerSupportRequestProduct }?.toTypedArray()
                } else null,
                uploadedFiles = if(bundle.containsKey("uploadedFiles")) bundle.getStringArray("uploadedFiles") else null

            )
        }
    }
}
