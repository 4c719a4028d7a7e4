/*
 * Holds the two required navigation arguments of the call-us screen and rebuilds them from a
 * Bundle. fromBundle checks orderHelpMetaData first and content second, so when both are missing
 * the error names orderHelpMetaData.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CallCustomerSupportModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpCallUsFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: CallCustomerSupportModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpCallUsFragmentArgs {
            // A missing key throws IllegalArgumentException, since neither argument has a default.
            if (bundle.containsKey("orderHelpMetaData")) {
                // The check runs on the class, not on the stored value, so it fails only if the
                // model implements neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) || Serializable::class.java.isAssignableFrom(
                        OrderHelpMetaData::class.java
                    )
                ) {
                    // A key that is present but holds null is also rejected, because both
                    // properties are non-null.
                    val orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
                        ?: throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("content")) {
                        if (Parcelable::class.java.isAssignableFrom(CallCustomerSupportModel::class.java) || Serializable::class.java.isAssignableFrom(
                                CallCustomerSupportModel::class.java
                            )
                        ) {
                            // A stored value of some other type fails this cast with
                            // ClassCastException instead of producing the messages below.
                            val content = bundle.get("content") as CallCustomerSupportModel?
                                ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                            // This is reached only when both keys hold non-null values of the
                            // expected types.
                            return OrderHelpCallUsFragmentArgs(
                                orderHelpMetaData,
                                content
                            )
                        } else {
                            throw UnsupportedOperationException(
                                CallCustomerSupportModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(
                        OrderHelpMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
