/*
 * Carries the two required navigation arguments for the support screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and checks that the declared type is Parcelable or
 * Serializable. It throws if a key is absent or holds null, so a returned instance always has both
 * fields set. equals and hashCode compare both fields.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class OrderHelpCustomerSupportFragmentArgs(
  public val orderHelpMetaData: OrderHelpMetaData,
  public val content: CustomerSupportContentModel,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as OrderHelpCustomerSupportFragmentArgs

    if (orderHelpMetaData != other.orderHelpMetaData) return false
    if (content != other.content) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = orderHelpMetaData.hashCode()
    // For example, a metadata hash of 1 and a content hash of 2 give 31 * 1 + 2 = 33.
    result = 31 * result + content.hashCode()
    return result
  }
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderHelpCustomerSupportFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal the app's own argument
      // classes.
      bundle.classLoader = OrderHelpCustomerSupportFragmentArgs::class.java.classLoader
      val __orderHelpMetaData : OrderHelpMetaData?
      if (bundle.containsKey("orderHelpMetaData")) {
        // A type that is neither Parcelable nor Serializable leads to
        // UnsupportedOperationException instead of a read.
        if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
          __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
        } else {
          throw UnsupportedOperationException(OrderHelpMetaData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderHelpMetaData == null) {
          throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an IllegalArgumentException rather than a
        // fallback.
        throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
      }
      val __content : CustomerSupportContentModel?
      if (bundle.containsKey("content")) {
        if (Parcelable::class.java.isAssignableFrom(CustomerSupportContentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomerSupportContentModel::class.java)) {
          __content = bundle.get("content") as CustomerSupportContentModel?
        } else {
          throw UnsupportedOperationException(CustomerSupportContentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      return OrderHelpCustomerSupportFragmentArgs(__orderHelpMetaData, __content)
    }
  }
}
