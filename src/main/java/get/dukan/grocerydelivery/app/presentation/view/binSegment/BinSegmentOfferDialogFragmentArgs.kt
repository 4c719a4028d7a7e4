/*
 * Carries the navigation arguments of the promotion dialog and rebuilds them from a Bundle.
 * fromBundle checks three things in turn: that the checkoutPromotion key exists, that
 * CheckoutBinSegmentPromotion can be stored in a bundle as Parcelable or Serializable, and that
 * the stored value is non-null. Each failure raises its own exception.
 */
package get.dukan.grocerydelivery.app.presentation.view.binSegment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutBinSegmentPromotion
import app.util.ComponentUtils
import java.io.Serializable

data class BinSegmentOfferDialogFragmentArgs(
    val checkoutPromotion: CheckoutBinSegmentPromotion
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BinSegmentOfferDialogFragmentArgs {
            if (!ComponentUtils.hasBundleKey(
                    bundle,
                    BinSegmentOfferDialogFragmentArgs::class.java,
                    "checkoutPromotion"
                )
            ) {
                throw IllegalArgumentException("Required argument \"checkoutPromotion\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CheckoutBinSegmentPromotion::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckoutBinSegmentPromotion::class.java)
            ) {
                throw UnsupportedOperationException(
                    CheckoutBinSegmentPromotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a stored null fall through to the elvis throw, while a value
            // of another type fails the cast with ClassCastException. A missing key was already
            // rejected above, so null here means the key was present with a null value.
            val checkoutPromotion = bundle.get("checkoutPromotion") as CheckoutBinSegmentPromotion?
                ?: throw IllegalArgumentException("Argument \"checkoutPromotion\" is marked as non-null but was passed a null value.")
            return BinSegmentOfferDialogFragmentArgs(
                checkoutPromotion = checkoutPromotion
            )
        }
    }
}
