/*
 * Rebuilds the two required navigation arguments for the order-help items screen from a Bundle.
 * fromBundle reads the keys "orderHelpInfo" and "content" in turn. For each, it checks that the
 * declared type can travel as Parcelable or Serializable, then casts the stored value. Any missing
 * key or null value throws IllegalArgumentException before an instance is built.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CompensationRequestContent
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo

import java.io.Serializable

data class OrderHelpItemsFragmentArgs(
    val orderHelpInfo: OrderHelpInfo,
    val content: CompensationRequestContent,
) : NavArgs{
    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): OrderHelpItemsFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unparcel the app's own model
            // types; without it, reading a custom Parcelable can fail to find the class.
            bundle.setClassLoader(OrderHelpItemsFragmentArgs::class.java.classLoader)
            val __orderHelpInfo : OrderHelpInfo?
            if (bundle.containsKey("orderHelpInfo")) {
                // The check looks at the declared class, not the stored object, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    __orderHelpInfo = bundle.get("orderHelpInfo") as OrderHelpInfo?
                } else {
                    throw UnsupportedOperationException(OrderHelpInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from an absent key,
                // with its own message.
                if (__orderHelpInfo == null) {
                    throw IllegalArgumentException("Argument \"orderHelpInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpInfo\" is missing and does not have an android:defaultValue")
            }
            // Read the same way as orderHelpInfo. Because orderHelpInfo is checked first, its
            // error is the one that surfaces when both are missing.
            val __content : CompensationRequestContent?
            if (bundle.containsKey("content")) {
                if (Parcelable::class.java.isAssignableFrom(CompensationRequestContent::class.java) ||
                    Serializable::class.java.isAssignableFrom(CompensationRequestContent::class.java)) {
                    __content = bundle.get("content") as CompensationRequestContent?
                } else {
                    throw UnsupportedOperationException(CompensationRequestContent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            // Both locals smart-cast to non-null here, since every null path above throws.
            return OrderHelpItemsFragmentArgs(__orderHelpInfo, __content)
        }
    }
}
