/*
 * Describes the navigation actions that lead out of the cart screen, each as a NavDirections value
 * that NavController.navigate can take. The outer class cannot be instantiated, so the companion
 * factories are the only way to get an action. Each factory returns one action class holding its
 * arguments. Every action class pairs a fixed resource actionId with an arguments getter that
 * builds a new Bundle on each read. Each also defines equals, hashCode and toString over its
 * argument values, so two actions with equal arguments compare equal.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import java.io.Serializable

class CartFragmentDirections private constructor() {
  companion object {
    /**
     * Only the checkout action accepts a nullable argument; the other factories take non-null
     * strings.
     */
    fun actionCartFragmentToCheckoutFragment(checkoutRequest: CheckoutRequest?, checkoutResponse: CheckoutResponse): NavDirections = ActionCartFragmentToCheckoutFragment(checkoutRequest, checkoutResponse)
    fun actionCartFragmentToStoreDetailsFragment(storeId: String, menuId: String): NavDirections = ActionCartFragmentToStoreDetailsFragment(storeId, menuId)
    fun actionCartFragmentToPromoCodeDialogFragment(storeId: String): NavDirections = ActionCartFragmentToPromoCodeDialogFragment(storeId)
    /**
     * The support-page action's factory has a short name.
     */
    fun toUnlimitedSupportPageDialogFragment(link: String): NavDirections =
        ActionCartFragmentToUnlimitedSupportPageDialogFragment(link)
  }

  class ActionCartFragmentToUnlimitedSupportPageDialogFragment(
    val link: String
  ) : NavDirections {
    /**
     * Each read builds a fresh Bundle, so changes made to a returned Bundle do not reach the
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("link", this.link)
        return result
      }

    override val actionId: Int
      get() = R.id.action_cartFragment_to_unlimitedSupportPageDialogFragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCartFragmentToUnlimitedSupportPageDialogFragment) return false
      if (this.link != other.link) return false
      return true
    }

    /**
     * Hashes only link, matching equals, which compares only link.
     */
    override fun hashCode(): Int = link.hashCode()

    override fun toString(): String = "ActionCartFragmentToUnlimitedSupportPageDialogFragment(link=${link})"
  }

  class ActionCartFragmentToCheckoutFragment(
    val checkoutRequest: CheckoutRequest?,
    val checkoutResponse: CheckoutResponse
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is picked at runtime from the interfaces CheckoutResponse implements,
        // checking Parcelable before Serializable. If it implements neither, reading arguments
        // throws, which surfaces when navigating with this action.
        if (Parcelable::class.java.isAssignableFrom(CheckoutResponse::class.java)) {
          result.putParcelable("checkoutResponse", this.checkoutResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutResponse::class.java)) {
          result.putSerializable("checkoutResponse", this.checkoutResponse as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The request goes through the same test, but a null value is stored under its key as
        // null. If CheckoutRequest implements neither interface, the key is left out and no
        // exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(CheckoutRequest::class.java)) {
          result.putParcelable("checkoutRequest", this.checkoutRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutRequest::class.java)) {
          result.putSerializable("checkoutRequest", this.checkoutRequest as Serializable?)
        }
        return result
      }

    override val actionId: Int
      get() = R.id.action_cartFragment_to_checkoutFragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCartFragmentToCheckoutFragment) return false
      if (this.checkoutResponse != other.checkoutResponse) return false
      if (this.checkoutRequest != other.checkoutRequest) return false
      return true
    }

    /**
     * Uses the 31-multiplier pattern, with a null request contributing 0. For a response hash of 2
     * and a null request, the result is 62.
     */
    override fun hashCode(): Int {
      var result = checkoutResponse.hashCode()
      result = 31 * result + (checkoutRequest?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionCartFragmentToCheckoutFragment(checkoutResponse=${checkoutResponse}, checkoutRequest=${checkoutRequest})"
  }

  class ActionCartFragmentToStoreDetailsFragment(
    val storeId: String,
    val menuId: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        // Only storeId and menuId vary. Every other key is written with a fixed null or false, so
        // the destination always receives these keys.
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("regCode", null)
        result.putString("vendorId", null)
        result.putString("productId", null)
        result.putString("categoryId", null)
        result.putBoolean("fromSearchFragment", false)
        result.putString("menuPurpose", null)
        result.putString("menuId", this.menuId)
        result.putString("subCategoryId", null)
        return result
      }

    override val actionId: Int
      get() = R.id.action_cartFragment_to_storeDetailsFragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCartFragmentToStoreDetailsFragment) return false
      if (this.storeId != other.storeId) return false
      if (this.menuId != other.menuId) return false
      return true
    }

    override fun hashCode(): Int {
      // null.hashCode() is 0 and false.hashCode() is 1237, so the fixed terms only shift the
      // result. The hash still depends on storeId and menuId alone, matching equals.
      var result = storeId.hashCode()
      result = 31 * result + null.hashCode()
      result = 31 * result + null.hashCode()
      result = 31 * result + null.hashCode()
      result = 31 * result + null.hashCode()
      result = 31 * result + false.hashCode()
      result = 31 * result + null.hashCode()
      result = 31 * result + menuId.hashCode()
      result = 31 * result + null.hashCode()
      return result
    }

    override fun toString(): String = "ActionCartFragmentToStoreDetailsFragment(storeId=${storeId}, regCode=null, vendorId=null, productId=null, categoryId=null, fromSearchFragment=false, menuPurpose=null, menuId=${menuId}, subCategoryId=null)"
  }

  class ActionCartFragmentToPromoCodeDialogFragment(
    val storeId: String
  ) : NavDirections {
    /**
     * The promo code dialog receives only the store id, under the key storeId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
      }

    override val actionId: Int
      get() = R.id.action_cartFragment_to_promoCodeDialogFragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCartFragmentToPromoCodeDialogFragment) return false
      if (this.storeId != other.storeId) return false
      return true
    }

    override fun hashCode(): Int = storeId.hashCode()

    override fun toString(): String = "ActionCartFragmentToPromoCodeDialogFragment(storeId=${storeId})"
  }
}
