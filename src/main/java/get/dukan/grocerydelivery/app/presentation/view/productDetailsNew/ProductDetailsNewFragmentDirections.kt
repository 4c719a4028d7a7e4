/*
 * Describes the two navigations out of the product details screen, each pairing a navigation
 * action id with the Bundle its destination expects. Callers get a NavDirections from the
 * companion factory methods, and the navigation controller reads actionId and arguments from it.
 * The image carousel action carries a string array and a start position. The dialog action carries
 * a ComplexDialogType, stored as Parcelable or Serializable depending on which of these the type
 * implements.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import java.io.Serializable

public class ProductDetailsNewFragmentDirections {
  public data class ActionProductDetailsNewFragmentToFullscreenImageCarouselFragment(
    public val position: Int,
    public val images: Array<String>,
  ) : NavDirections {
    /**
     * The action id is fixed for each class, so the carousel destination is reached through this
     * one navigation action.
     */
    public override val actionId: Int = R.id.action_productDetailsNewFragment_to_fullscreenImageCarouselFragment

    /**
     * The Bundle is built anew on each read. Its keys "images" and "position" must match the
     * argument names that the carousel destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }

      other as ActionProductDetailsNewFragmentToFullscreenImageCarouselFragment

      if (images !== other.images) {
        return false
      }
      if (position != other.position) {
        return false
      }

      return true
    }

    public override fun hashCode(): Int {
      // The hash is 31 times the array's content hash plus position. Two instances with equal
      // array contents and the same position therefore hash alike.
      var result = images.contentHashCode()
      result = 31 * result + position
      return result
    }

    public override fun toString(): String {
      // contentToString prints the array elements rather than the array's identity.
      return "ActionProductDetailsNewFragmentToFullscreenImageCarouselFragment(images=${images.contentToString()}, position=${position})"
    }
  }

  public data class ActionProductDetailsNewFragmentToComplextDialogFragment(
    public val complexDialogType: ComplexDialogType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productDetailsNewFragment_to_complextDialogFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putParcelable("complexDialogType", this.complexDialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putSerializable("complexDialogType", this.complexDialogType as Serializable)
        } else {
          throw UnsupportedOperationException(ComplexDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The factories return the NavDirections interface, so callers depend only on actionId and
     * arguments, not on the concrete classes.
     */
    fun actionProductDetailsNewFragmentToFullscreenImageCarouselFragment(position: Int, images: Array<String>): NavDirections = ActionProductDetailsNewFragmentToFullscreenImageCarouselFragment(position, images)
    fun actionProductDetailsNewFragmentToComplextDialogFragment(complexDialogType: ComplexDialogType): NavDirections = ActionProductDetailsNewFragmentToComplextDialogFragment(complexDialogType)
  }
}
