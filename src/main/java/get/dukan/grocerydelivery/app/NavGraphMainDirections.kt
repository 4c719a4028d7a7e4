/*
 * Builds typed navigation requests for the graph's global actions, each pairing an action resource
 * id with its arguments. Each nested class holds its arguments as immutable fields and packs them
 * into a new Bundle under fixed string keys every time `arguments` is read. The companion
 * functions are the entry points that construct these objects, and some of them fill in defaults
 * for shortcut variants. The results are NavDirections, the type that androidx navigation's
 * navigate call accepts. Equality and hashing compare the held fields so requests can be compared
 * and used as map keys.
 */
package get.dukan.grocerydelivery.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import java.io.Serializable
import java.util.Arrays

class NavGraphMainDirections {
  /**
   * Carries one flag; the Bundle key string is what the receiving side reads by, so renaming a key
   * here must be mirrored there.
   */
  class ActionGlobalAddressChangeDialogFragment(
    public val isAddressSelectionOnly: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_addressChangeDialogFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changing a returned Bundle never alters this
        // object or later reads.
        val result = Bundle()
        result.putBoolean("isAddressSelectionOnly", this.isAddressSelectionOnly)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Comparing exact runtime classes rejects any other NavDirections type, even another action
      // holding equal values.
      if (other == null || other::class != ActionGlobalAddressChangeDialogFragment::class) {
        return false
      }
      other as ActionGlobalAddressChangeDialogFragment
      if (this.isAddressSelectionOnly != other.isAddressSelectionOnly) {
        return false
      }
      return true
    }

    /**
     * On the JVM a Boolean hashes to 1231 for true and 1237 for false, so the two requests never
     * collide.
     */
    override fun hashCode(): Int = isAddressSelectionOnly.hashCode()

    override fun toString(): String =
        "ActionGlobalAddressChangeDialogFragment(isAddressSelectionOnly=${this.isAddressSelectionOnly})"
  }

  /**
   * Vertical must be Parcelable for putParcelableArray to accept this array, so that type cannot
   * drop Parcelable without breaking this class.
   */
  class ActionGlobalAllVerticalsDialogFragment(
    public val allVerticals: Array<Vertical>,
    public val verticalListComponentPosition: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_allVerticalsDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("allVerticals", this.allVerticals)
        result.putInt("verticalListComponentPosition", this.verticalListComponentPosition)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalAllVerticalsDialogFragment::class) {
        return false
      }
      other as ActionGlobalAllVerticalsDialogFragment
      if (this.allVerticals != other.allVerticals) {
        return false
      }
      if (this.verticalListComponentPosition != other.verticalListComponentPosition) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Int.hashCode is the value itself, so with content hash h and position 3 the result is
      // h*31+3; overflow wraps silently.
      var result = (allVerticals.contentHashCode() * 31)
      result = result + verticalListComponentPosition.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionGlobalAllVerticalsDialogFragment(allVerticals=${Arrays.toString(this.allVerticals)}, verticalListComponentPosition=${this.verticalListComponentPosition})"
  }

  class ActionGlobalInfoLineItemDialogFragment(
    public val info: ItemLineInfo
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_infoLineItemDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from ItemLineInfo's declared class, not the instance, so one build
        // always takes the same path; Parcelable is checked first, so a type implementing both
        // goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ItemLineInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemLineInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable)
        } else {
          // Reached only if ItemLineInfo implements neither interface, and then every read of
          // arguments throws.
          throw UnsupportedOperationException(ItemLineInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalInfoLineItemDialogFragment::class) {
        return false
      }
      other as ActionGlobalInfoLineItemDialogFragment
      if (this.info != other.info) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = "ActionGlobalInfoLineItemDialogFragment(info=${this.info})"
  }

  /**
   * Both values may be null; putString stores a null value under the key, so the key is still
   * present in the Bundle.
   */
  class ActionGlobalOfferCenterDialogFragment(
    public val offerLabelId: String?,
    public val offerType: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_offerCenterDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("offerLabelId", this.offerLabelId)
        result.putString("offerType", this.offerType)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalOfferCenterDialogFragment::class) {
        return false
      }
      other as ActionGlobalOfferCenterDialogFragment
      if (this.offerLabelId != other.offerLabelId) {
        return false
      }
      if (this.offerType != other.offerType) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null field hashes as 0, so two nulls give 0*31+0 = 0.
      var result = (offerLabelId?.hashCode() ?: 0)
      result = result * 31 + (offerType?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionGlobalOfferCenterDialogFragment(offerLabelId=${this.offerLabelId}, offerType=${this.offerType})"
  }

  /**
   * Takes nine positional arguments, eight of them String?, so swapping two of them at a call site
   * still compiles; callers must keep this order.
   */
  class ActionGlobalStoreDetailsFragment(
    public val storeId: String?,
    public val regCode: String?,
    public val vendorId: String?,
    public val productId: String?,
    public val categoryId: String?,
    public val fromSearchFragment: Boolean,
    public val menuPurpose: String?,
    public val menuId: String?,
    public val subCategoryId: String?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_storeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("regCode", this.regCode)
        result.putString("vendorId", this.vendorId)
        result.putString("productId", this.productId)
        result.putString("categoryId", this.categoryId)
        // The only non-string argument; putBoolean stores it as a primitive, so it cannot be null.
        result.putBoolean("fromSearchFragment", this.fromSearchFragment)
        result.putString("menuPurpose", this.menuPurpose)
        result.putString("menuId", this.menuId)
        result.putString("subCategoryId", this.subCategoryId)
        return result
      }

    /**
     * Fields are compared in declaration order and the first mismatch returns false at once.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalStoreDetailsFragment::class) {
        return false
      }
      other as ActionGlobalStoreDetailsFragment
      if (this.storeId != other.storeId) {
        return false
      }
      if (this.regCode != other.regCode) {
        return false
      }
      if (this.vendorId != other.vendorId) {
        return false
      }
      if (this.productId != other.productId) {
        return false
      }
      if (this.categoryId != other.categoryId) {
        return false
      }
      if (this.fromSearchFragment != other.fromSearchFragment) {
        return false
      }
      if (this.menuPurpose != other.menuPurpose) {
        return false
      }
      if (this.menuId != other.menuId) {
        return false
      }
      if (this.subCategoryId != other.subCategoryId) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Traced for all-null strings and a false flag: result stays 0 through categoryId, becomes
      // 1237 at the flag, then 38347, 1188757 and finally 36851467.
      var result = (storeId?.hashCode() ?: 0)
      result = result * 31 + (regCode?.hashCode() ?: 0)
      result = result * 31 + (vendorId?.hashCode() ?: 0)
      result = result * 31 + (productId?.hashCode() ?: 0)
      result = result * 31 + (categoryId?.hashCode() ?: 0)
      result = result * 31 + fromSearchFragment.hashCode()
      result = result * 31 + (menuPurpose?.hashCode() ?: 0)
      result = result * 31 + (menuId?.hashCode() ?: 0)
      result = result * 31 + (subCategoryId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionGlobalStoreDetailsFragment(storeId=${this.storeId}, regCode=${this.regCode}, vendorId=${this.vendorId}, productId=${this.productId}, categoryId=${this.categoryId}, fromSearchFragment=${this.fromSearchFragment}, menuPurpose=${this.menuPurpose}, menuId=${this.menuId}, subCategoryId=${this.subCategoryId})"
  }

  /**
   * A null array is allowed and is stored as a null value under the "verticals" key.
   */
  class ActionGlobalStoreSearchFragment(
    public val verticals: Array<Vertical>?
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_storeSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("verticals", this.verticals)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalStoreSearchFragment::class) {
        return false
      }
      other as ActionGlobalStoreSearchFragment
      if (this.verticals != other.verticals) {
        return false
      }
      return true
    }

    /**
     * A null array hashes to 0, while an empty array's contentHashCode is 1, so the two cases are
     * told apart.
     */
    override fun hashCode(): Int = verticals?.contentHashCode() ?: 0

    override fun toString(): String =
        "ActionGlobalStoreSearchFragment(verticals=${Arrays.toString(this.verticals)})"
  }

  /**
   * The order id is a plain Int and is stored with putInt, so it is always present in the Bundle.
   */
  class ActionGlobalTrackingFragment(
    public val orderId: Int,
    public val shouldNavigateUpOnBackPress: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_trackingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalTrackingFragment::class) {
        return false
      }
      other as ActionGlobalTrackingFragment
      if (this.orderId != other.orderId) {
        return false
      }
      if (this.shouldNavigateUpOnBackPress != other.shouldNavigateUpOnBackPress) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // For orderId 5 and a true flag: 5*31 + 1231 = 1386.
      var result = orderId.hashCode()
      result = result * 31 + shouldNavigateUpOnBackPress.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionGlobalTrackingFragment(orderId=${this.orderId}, shouldNavigateUpOnBackPress=${this.shouldNavigateUpOnBackPress})"
  }

  class ActionGlobalUnlimitedSubscriptionFragment(
    public val entryPointScreenId: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_global_unlimitedSubscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("entryPointScreenId", this.entryPointScreenId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != ActionGlobalUnlimitedSubscriptionFragment::class) {
        return false
      }
      other as ActionGlobalUnlimitedSubscriptionFragment
      if (this.entryPointScreenId != other.entryPointScreenId) {
        return false
      }
      return true
    }

    /**
     * An Int hashes to itself, so entryPointScreenId 7 gives 7.
     */
    override fun hashCode(): Int = entryPointScreenId.hashCode()

    override fun toString(): String =
        "ActionGlobalUnlimitedSubscriptionFragment(entryPointScreenId=${this.entryPointScreenId})"
  }

  /**
   * Factory entry points; each returns a new request object, and equal inputs give equal results.
   */
  public companion object {
    /**
     * The cart action takes no arguments, so only its id is wrapped; ActionOnlyNavDirections
     * supplies an empty Bundle.
     */
    public fun actionGlobalCartFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_cartFragment)

    public fun actionGlobalAddressChangeDialogFragment(isAddressSelectionOnly: Boolean): NavDirections =
        ActionGlobalAddressChangeDialogFragment(isAddressSelectionOnly)

    /**
     * Shortcut for the default case; equal to calling the full factory with false.
     */
    public fun actionGlobalAddressChangeDialogFragmentDefault(): NavDirections =
        ActionGlobalAddressChangeDialogFragment(false)

    public fun actionGlobalInfoLineItemDialogFragment(info: ItemLineInfo): NavDirections =
        ActionGlobalInfoLineItemDialogFragment(info)

    public fun actionGlobalAllVerticalsDialogFragment(allVerticals: Array<Vertical>,
        verticalListComponentPosition: Int): NavDirections =
        ActionGlobalAllVerticalsDialogFragment(allVerticals, verticalListComponentPosition)

    public fun actionGlobalOfferCenterDialogFragment(offerLabelId: String?, offerType: String?):
        NavDirections = ActionGlobalOfferCenterDialogFragment(offerLabelId, offerType)

    public fun actionGlobalStoreDetailsFragment(
      storeId: String?,
      regCode: String?,
      vendorId: String?,
      productId: String?,
      categoryId: String?,
      fromSearchFragment: Boolean,
      menuPurpose: String?,
      menuId: String?,
      subCategoryId: String?
    ): NavDirections = ActionGlobalStoreDetailsFragment(storeId, regCode, vendorId, productId,
        categoryId, fromSearchFragment, menuPurpose, menuId, subCategoryId)

    /**
     * Leaves the other seven arguments null or false; the result is the same class, so it equals a
     * full call with those values.
     */
    public fun actionGlobalStoreDetailsFragmentByIds(storeId: String?, vendorId: String?):
        NavDirections = ActionGlobalStoreDetailsFragment(storeId, null, vendorId, null, null, false,
        null, null, null)

    /**
     * Passing null is allowed and gives a request whose verticals entry is null.
     */
    public fun actionGlobalStoreSearchFragment(verticals: Array<Vertical>?): NavDirections =
        ActionGlobalStoreSearchFragment(verticals)

    /**
     * Both arguments are required; neither has a default.
     */
    public fun actionGlobalTrackingFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean):
        NavDirections = ActionGlobalTrackingFragment(orderId, shouldNavigateUpOnBackPress)

    public fun actionGlobalUnlimitedSubscriptionFragment(entryPointScreenId: Int): NavDirections =
        ActionGlobalUnlimitedSubscriptionFragment(entryPointScreenId)
  }
}
