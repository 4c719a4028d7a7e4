/*
 * Rebuilds this screen's two required navigation arguments from a Bundle. fromBundle sets the
 * class loader, then for each key checks that it is present, that the declared type is Parcelable
 * or Serializable, reads and casts the value and rejects null, before building the data class.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportProductSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import java.io.Serializable

data class CustomerSupportProductSelectionFragmentArgs(
  val orderHelpMetaData: OrderHelpMetaData,
  val content: CustomerSupportProductSelectionModel
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CustomerSupportProductSelectionFragmentArgs {
      // The class loader must be set before any get, so that Parcelable values in the bundle can
      // be unmarshalled into this app's classes.
      bundle.setClassLoader(CustomerSupportProductSelectionFragmentArgs::class.java.getClassLoader())
      val __orderHelpMetaData : OrderHelpMetaData?
      if (bundle.containsKey("orderHelpMetaData")) {
        // The check runs on the declared class, not the stored value, so a type implementing
        // neither interface fails with UnsupportedOperationException even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) ||
                Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
          __orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData?
        } else {
          throw UnsupportedOperationException(OrderHelpMetaData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected with the same exception type as a missing
        // key.
        if (__orderHelpMetaData == null) {
          throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
      }
      val __content : CustomerSupportProductSelectionModel?
      if (bundle.containsKey("content")) {
        if (Parcelable::class.java.isAssignableFrom(CustomerSupportProductSelectionModel::class.java)
                ||
                Serializable::class.java.isAssignableFrom(CustomerSupportProductSelectionModel::class.java)) {
          // content goes through the same presence, type and null checks as orderHelpMetaData.
          __content = bundle.get("content") as CustomerSupportProductSelectionModel?
        } else {
          throw UnsupportedOperationException(CustomerSupportProductSelectionModel::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      return CustomerSupportProductSelectionFragmentArgs(__orderHelpMetaData, __content)
    }
  }
}
