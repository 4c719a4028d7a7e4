/*
 * Builds the NavDirections for each route out of the checkout screen. Each nested class pairs an
 * action id from R.id with the arguments Bundle the destination reads, and the companion functions
 * construct them. Object arguments are stored as Parcelable when their type implements it,
 * otherwise as Serializable, and otherwise the arguments getter throws. arguments creates a new
 * Bundle on every read. equals and hashCode follow the constructor values, so two directions built
 * with equal values compare equal.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutBinSegmentPromotion
import java.io.Serializable

class CheckoutFragmentDirections {

    /**
     * Carries one promotion to the bin segment offer dialog under the key "checkoutPromotion".
     */
    class ActionCheckoutFragmentToBinSegmentOfferDialogFragment(
        val checkoutPromotion: CheckoutBinSegmentPromotion
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_binSegmentOfferDialogFragment

        /**
         * The choice is made from the class, so a type that implements both interfaces is always
         * stored with putParcelable.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(CheckoutBinSegmentPromotion::class.java)) {
                putParcelable("checkoutPromotion", this@ActionCheckoutFragmentToBinSegmentOfferDialogFragment.checkoutPromotion as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CheckoutBinSegmentPromotion::class.java)) {
                putSerializable("checkoutPromotion", this@ActionCheckoutFragmentToBinSegmentOfferDialogFragment.checkoutPromotion as Serializable?)
            } else {
                throw UnsupportedOperationException(CheckoutBinSegmentPromotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Two instances are equal exactly when their promotions are equal, which matches the
         * hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToBinSegmentOfferDialogFragment) {
                return false
            }
            if (checkoutPromotion != other.checkoutPromotion) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return checkoutPromotion.hashCode()
        }

        override fun toString() =
            "ActionCheckoutFragmentToBinSegmentOfferDialogFragment(checkoutPromotion=" + checkoutPromotion + ")"
    }

    /**
     * Passes the balance as a string, the vendor id and the store name as plain Bundle entries,
     * each under its parameter name.
     */
    class ActionCheckoutFragmentToCashbackRedeemableDialogFragment(
        val cashbackBalance: String,
        val vendorId: Int,
        val storeName: String
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_cashbackRedeemableDialogFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("cashbackBalance", cashbackBalance)
            putInt("vendorId", vendorId)
            putString("storeName", storeName)
        }

        /**
         * The three fields are folded at factor 31. For example, a balance hash of 1, vendorId 2
         * and a storeName hash of 3 give 1, then 31·1+2=33, then 31·33+3=1026.
         */
        override fun hashCode(): Int {
            var result = cashbackBalance.hashCode()
            result = 31 * result + vendorId
            result = 31 * result + storeName.hashCode()
            return result
        }

        override fun toString() =
            "ActionCheckoutFragmentToCashbackRedeemableDialogFragment(cashbackBalance=" + cashbackBalance + ", vendorId=" + vendorId + ", storeName=" + storeName + ")"

        /**
         * Compares the same three fields that hashCode folds, in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToCashbackRedeemableDialogFragment) {
                return false
            }
            if (cashbackBalance != other.cashbackBalance) {
                return false
            }
            if (vendorId != other.vendorId) {
                return false
            }
            if (storeName != other.storeName) {
                return false
            }
            return true
        }
    }

    /**
     * Has no constructor values, so every instance sends both isSelectionEnabled and
     * isFromCheckout as true.
     */
    class ActionCheckoutFragmentToManageAddressesFragment : NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_manageAddressesFragment

        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("isSelectionEnabled", true)
            putBoolean("isFromCheckout", true)
        }

        /**
         * Any two instances are equal because they carry no state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToManageAddressesFragment) {
                return false
            }
            return true
        }

        /**
         * The result is a constant. true.hashCode() is 1231, so the result is 31·1231+1231=39392
         * for every instance.
         */
        override fun hashCode(): Int {
            var result = true.hashCode()
            result = 31 * result + true.hashCode()
            return result
        }

        override fun toString() =
            "ActionCheckoutFragmentToManageAddressesFragment(isSelectionEnabled=true, isFromCheckout=true)"
    }

    /**
     * Sends the placed order and the free-trial flag to the order-placed screen.
     */
    class ActionCheckoutFragmentToOrderPlacedFragment(
        val order: Order,
        val isClaimingUnlimitedFreeTrial: Boolean
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_orderPlacedFragment

        /**
         * The order is written first under "order", and the flag follows as a plain boolean.
         */
        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                putParcelable("order", this@ActionCheckoutFragmentToOrderPlacedFragment.order as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                putSerializable("order", this@ActionCheckoutFragmentToOrderPlacedFragment.order as Serializable?)
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isClaimingUnlimitedFreeTrial", this@ActionCheckoutFragmentToOrderPlacedFragment.isClaimingUnlimitedFreeTrial)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToOrderPlacedFragment) {
                return false
            }
            if (this.order != other.order) {
                return false
            }
            return this.isClaimingUnlimitedFreeTrial == other.isClaimingUnlimitedFreeTrial
        }

        override fun hashCode(): Int {
            var result = this.order.hashCode()
            result = 31 * result + this.isClaimingUnlimitedFreeTrial.hashCode()
            return result
        }

        override fun toString() =
            "ActionCheckoutFragmentToOrderPlacedFragment(order=" + this.order + ", isClaimingUnlimitedFreeTrial=" + this.isClaimingUnlimitedFreeTrial + ")"
    }

    /**
     * Carries the order, an optional redirection URL, the payment link and the free-trial flag to
     * the payment screen.
     */
    class ActionCheckoutFragmentToPaymentFragment(
        val order: Order,
        val successRedirectionUrl: String?,
        val paymentLink: String,
        val isClaimingUnlimitedFreeTrial: Boolean
    ) :
        NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_paymentFragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                putParcelable("order", this@ActionCheckoutFragmentToPaymentFragment.order as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                putSerializable("order", this@ActionCheckoutFragmentToPaymentFragment.order as Serializable?)
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null successRedirectionUrl is still written, so the key exists in the Bundle with
            // a null value.
            putString("successRedirectionUrl", this@ActionCheckoutFragmentToPaymentFragment.successRedirectionUrl)
            putString("paymentLink", this@ActionCheckoutFragmentToPaymentFragment.paymentLink)
            putBoolean("isClaimingUnlimitedFreeTrial", this@ActionCheckoutFragmentToPaymentFragment.isClaimingUnlimitedFreeTrial)
        }

        /**
         * A null successRedirectionUrl hashes to 0 through Kotlin's nullable hashCode extension,
         * so this line does not throw.
         */
        override fun hashCode(): Int {
            var result = this.order.hashCode()
            result = 31 * result + this.successRedirectionUrl.hashCode()
            result = 31 * result + this.paymentLink.hashCode()
            result = 31 * result + this.isClaimingUnlimitedFreeTrial.hashCode()
            return result
        }

        override fun toString() =
            "ActionCheckoutFragmentToPaymentFragment(order=" + this.order + ", successRedirectionUrl=" + this.successRedirectionUrl + ", paymentLink=" + this.paymentLink + ", isClaimingUnlimitedFreeTrial=" + this.isClaimingUnlimitedFreeTrial + ")"

        /**
         * Equality requires all four fields to match, the same set that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToPaymentFragment) {
                return false
            }
            if (this.order != other.order) {
                return false
            }
            if (this.successRedirectionUrl != other.successRedirectionUrl) {
                return false
            }
            if (this.paymentLink != other.paymentLink) {
                return false
            }
            if (this.isClaimingUnlimitedFreeTrial != other.isClaimingUnlimitedFreeTrial) {
                return false
            }
            return true
        }
    }

    /**
     * Passes a single link string to the support page dialog under the key "link".
     */
    class ActionCheckoutFragmentToUnlimitedSupportPageDialogFragment(val link: String) : NavDirections {

        override val actionId: Int get() = R.id.action_checkoutFragment_to_unlimitedSupportPageDialogFragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("link", this@ActionCheckoutFragmentToUnlimitedSupportPageDialogFragment.link)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckoutFragmentToUnlimitedSupportPageDialogFragment) {
                return false
            }
            return this.link == other.link
        }

        override fun hashCode(): Int {
            return this.link.hashCode()
        }

        override fun toString() =
            "ActionCheckoutFragmentToUnlimitedSupportPageDialogFragment(link=" + this.link + ")"
    }

    /**
     * Every factory returns the NavDirections interface, so callers see only actionId and
     * arguments. The manage-addresses factory takes no parameters because its flags are fixed.
     */
    companion object {
        fun actionCheckoutFragmentToBinSegmentOfferDialogFragment(checkoutPromotion: CheckoutBinSegmentPromotion): NavDirections = ActionCheckoutFragmentToBinSegmentOfferDialogFragment(checkoutPromotion)
        fun actionCheckoutFragmentToCashbackRedeemableDialogFragment(cashbackBalance: String, vendorId: Int, storeName: String): NavDirections = ActionCheckoutFragmentToCashbackRedeemableDialogFragment(cashbackBalance, vendorId, storeName)
        fun actionCheckoutFragmentToOrderPlacedFragment(order: Order, isClaimingUnlimitedFreeTrial: Boolean): NavDirections = ActionCheckoutFragmentToOrderPlacedFragment(order, isClaimingUnlimitedFreeTrial)
        fun actionCheckoutFragmentToPaymentFragment(order: Order, successRedirectionUrl: String?, paymentLink: String, isClaimingUnlimitedFreeTrial: Boolean): NavDirections = ActionCheckoutFragmentToPaymentFragment(order, successRedirectionUrl, paymentLink, isClaimingUnlimitedFreeTrial)
        fun actionCheckoutFragmentToManageAddressesFragment(): NavDirections = ActionCheckoutFragmentToManageAddressesFragment()
        fun actionCheckoutFragmentToUnlimitedSupportPageDialogFragment(link: String): NavDirections = ActionCheckoutFragmentToUnlimitedSupportPageDialogFragment(link)
    }
}
