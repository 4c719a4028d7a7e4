/*
 * Rebuilds the screen's two required, non-null navigation arguments from a Bundle, checking each
 * one's presence, storable type and nullness in turn. Any failed check throws, so a caller gets
 * either both values or an exception, never a partial result.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpMultiInfoFragmentArgs(
        val orderHelpMetaData: OrderHelpMetaData,
        val content: MultiInfoContentModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpMultiInfoFragmentArgs {
            // Setting the class loader first lets the bundle resolve the app's own classes when it
            // unparcels them.
            bundle.setClassLoader(OrderHelpMultiInfoFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("orderHelpMetaData")) {
                // Runtime guard that the declared type can be stored in a Bundle; otherwise it
                // throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) &&
                        !Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                @Suppress("UNCHECKED_CAST")
                val orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                if (orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                }
                // Checked only after the metadata succeeds, so a bundle missing both keys reports
                // the metadata first.
                if (bundle.containsKey("content")) {
                    if (!Parcelable::class.java.isAssignableFrom(MultiInfoContentModel::class.java) &&
                            !Serializable::class.java.isAssignableFrom(MultiInfoContentModel::class.java)) {
                        throw UnsupportedOperationException(MultiInfoContentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val content = bundle.get("content") as MultiInfoContentModel?
                    if (content == null) {
                        throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                    }
                    return OrderHelpMultiInfoFragmentArgs(orderHelpMetaData, content)
                } else {
                    throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
