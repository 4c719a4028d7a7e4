/*
 * Rebuilds the info screen's two required arguments from a Bundle for navArgs. fromBundle checks
 * the metadata first, then the content, and throws on the first one that is missing, null or of an
 * unsupported type. A returned instance therefore always holds both values as non-null.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InfoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpInfoFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: InfoContentModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpInfoFragmentArgs {
            // Sets the class loader so the Bundle can unparcel app model classes that the default
            // loader may not find.
            bundle.setClassLoader(OrderHelpInfoFragmentArgs::class.java.classLoader)
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                // A Bundle holds custom objects only as Parcelable or Serializable, so any other
                // type is rejected before reading.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, which is rejected here instead of
                // reaching the non-null constructor parameter.
                if (__orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
            val __content : InfoContentModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(InfoContentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(InfoContentModel::class.java)) {
                    __content = bundle.get("content") as InfoContentModel?
                } else {
                    throw UnsupportedOperationException(InfoContentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both keys were present with non-null values of the expected
            // types.
            return OrderHelpInfoFragmentArgs(__orderHelpMetaData, __content)
        }
    }
}
