/*
 * Rebuilds the fragment's two required arguments from a Bundle and rejects bad input. Each key
 * must be present and hold a non-null value, or an IllegalArgumentException is thrown. Each
 * argument type must be Parcelable or Serializable, or an UnsupportedOperationException is thrown.
 * The Bundle's class loader is set first so app classes can be read back from it.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel
import java.io.Serializable

data class OrderHelpTimelineFragmentArgs(
        val orderHelpMetaData: OrderHelpMetaData,
        val content: TimeLineContentModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpTimelineFragmentArgs {
            // Without the app's class loader, the Bundle may fail to instantiate the app's own
            // Parcelable classes when unparceling them.
            bundle.setClassLoader(OrderHelpTimelineFragmentArgs::class.java.classLoader)
            val __orderHelpMetaData : OrderHelpMetaData?
            if (bundle.containsKey("orderHelpMetaData")) {
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                    __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                } else {
                    throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is still rejected, because the property
                // is non-null.
                if (__orderHelpMetaData == null) {
                    throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
            val __content : TimeLineContentModel?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(TimeLineContentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimeLineContentModel::class.java)) {
                    __content = bundle.get("content") as TimeLineContentModel?
                } else {
                    throw UnsupportedOperationException(TimeLineContentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // Constructor order is metadata first, then content.
            return OrderHelpTimelineFragmentArgs(__orderHelpMetaData, __content)
        }
    }
}
