/*
 * Builds the navigation directions that leave the account screen. Each nested class implements
 * NavDirections by pairing a fixed action resource id with a Bundle whose keys the destination
 * reads as its arguments. Any argument a class does not take is filled with a constant, so two
 * instances are equal exactly when their constructor values match, and equals, hashCode and
 * toString are written by hand to agree with that. The outer class only acts as a namespace: the
 * companion offers factories for the two argument-free directions, while the order and store
 * directions are constructed directly.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import android.os.Bundle

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R

/**
 * The private constructor means the outer class is never instantiated; only its nested classes and
 * companion are used.
 */
class AccountFragmentDirections private constructor() {
  /**
   * Only orderid varies; the two flags are fixed at their defaults.
   */
  class ActionAccountFragmentToOrderDetailsFragment(private val orderid: Int) : NavDirections {
    private val isfromtracking: Boolean = false

    private val shouldnavigateup: Boolean = false

    /**
     * NavController.navigate resolves this resource id against the current destination's actions
     * or the graph's global actions.
     */
    override val actionId: Int get() = R.id.action_accountFragment_to_orderDetailsFragment

    /**
     * A new Bundle is built on every read of arguments, so a caller can change the returned one
     * without affecting later reads; the key strings must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("orderId", this.orderid)
      result.putBoolean("isFromTracking", this.isfromtracking)
      result.putBoolean("shouldNavigateUpOnBackPress", this.shouldnavigateup)
      return result
    }

    override fun hashCode(): Int {
      // Standard 31-multiplier combination; for orderid 5 with both flags false (Boolean false
      // hashes to 1237): 5, then 31*5+1237 = 1392, then 31*1392+1237 = 44389.
      var result = orderid.hashCode()
      result = 31 * result + isfromtracking.hashCode()
      result = 31 * result + shouldnavigateup.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountFragmentToOrderDetailsFragment) return false
      if (this.orderid != other.orderid) return false
      if (this.isfromtracking != other.isfromtracking) return false
      if (this.shouldnavigateup != other.shouldnavigateup) return false
      return true
    }

    override fun toString(): String =
        "ActionAccountFragmentToOrderDetailsFragment(orderId=$orderid, isFromTracking=$isfromtracking, shouldNavigateUpOnBackPress=$shouldnavigateup)"
  }

  /**
   * Sends only orderId and shouldNavigateUpOnBackPress; unlike the order-details direction, there
   * is no isFromTracking key.
   */
  class ActionAccountFragmentToTrackingFragment(private val orderid: Int) : NavDirections {
    private val shouldnavigateup: Boolean = false

    override val actionId: Int get() = R.id.action_global_trackingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("orderId", this.orderid)
      result.putBoolean("shouldNavigateUpOnBackPress", this.shouldnavigateup)
      return result
    }

    override fun hashCode(): Int {
      var result = orderid.hashCode()
      result = 31 * result + shouldnavigateup.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountFragmentToTrackingFragment) return false
      if (this.orderid != other.orderid) return false
      if (this.shouldnavigateup != other.shouldnavigateup) return false
      return true
    }

    override fun toString(): String =
        "ActionAccountFragmentToTrackingFragment(orderId=$orderid, shouldNavigateUpOnBackPress=$shouldnavigateup)"
  }

  /**
   * Store and vendor ids are the only varying arguments and may be null; the seven other keys are
   * always written as null or false, so the destination receives them explicitly.
   */
  class ActionAccountFragmentToStoreDetailsFragment(
    public val storeIdArg: String?,
    public val vendorIdArg: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_accountFragment_to_storeDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // putString accepts null, so a missing store id is stored as a null entry rather than left
      // out of the Bundle.
      result.putString("storeId", this.storeIdArg)
      result.putString("regCode", null)
      result.putString("vendorId", this.vendorIdArg)
      result.putString("productId", null)
      result.putString("categoryId", null)
      result.putBoolean("fromSearchFragment", false)
      result.putString("menuPurpose", null)
      result.putString("menuId", null)
      result.putString("subCategoryId", null)
      return result
    }

    override fun hashCode(): Int {
      // The null constants add 0 and false adds 1237, so the hash depends only on storeIdArg and
      // vendorIdArg, which matches equals comparing just those two.
      var result = storeIdArg?.hashCode() ?: 0
      result = 31 * result + (null?.hashCode() ?: 0)
      result = 31 * result + (vendorIdArg?.hashCode() ?: 0)
      result = 31 * result + (null?.hashCode() ?: 0)
      result = 31 * result + (null?.hashCode() ?: 0)
      result = 31 * result + false.hashCode()
      result = 31 * result + (null?.hashCode() ?: 0)
      result = 31 * result + (null?.hashCode() ?: 0)
      result = 31 * result + (null?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountFragmentToStoreDetailsFragment) return false
      if (this.storeIdArg != other.storeIdArg) return false
      if (this.vendorIdArg != other.vendorIdArg) return false
      return true
    }

    override fun toString(): String =
        "ActionAccountFragmentToStoreDetailsFragment(storeId=$storeIdArg, regCode=null, vendorId=$vendorIdArg, productId=null, categoryId=null, fromSearchFragment=false, menuPurpose=null, menuId=null, subCategoryId=null)"
  }

  /**
   * Takes no arguments and both flags are always false, so every instance equals every other and
   * all share one hash.
   */
  class ActionAccountFragmentToManageAddressesFragment : NavDirections {
    private val isSelectionEnabledArg: Boolean = false

    private val isFromCheckoutArg: Boolean = false

    override val actionId: Int get() = R.id.action_accountFragment_to_manageAddressesFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isSelectionEnabled", this.isSelectionEnabledArg)
      result.putBoolean("isFromCheckout", this.isFromCheckoutArg)
      return result
    }

    override fun hashCode(): Int {
      var result = isSelectionEnabledArg.hashCode()
      result = 31 * result + isFromCheckoutArg.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountFragmentToManageAddressesFragment) return false
      if (this.isSelectionEnabledArg != other.isSelectionEnabledArg) return false
      if (this.isFromCheckoutArg != other.isFromCheckoutArg) return false
      return true
    }

    override fun toString(): String =
        "ActionAccountFragmentToManageAddressesFragment(isSelectionEnabled=$isSelectionEnabledArg, isFromCheckout=$isFromCheckoutArg)"
  }

  public class ActionAccountFragmentToUnlimitedSubscriptionFragment : NavDirections {
    /**
     * Passes the account screen's own destination id as the entry point read by the subscription
     * screen.
     */
    private val entryPointScreenIdArg: Int = R.id.accountFragment

    override val actionId: Int get() = R.id.action_accountFragment_to_unlimitedSubscriptionFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("entryPointScreenId", this.entryPointScreenIdArg)
      return result
    }

    override fun hashCode(): Int {
      // With a single field, the hash is just the resource id's value.
      val result = entryPointScreenIdArg.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountFragmentToUnlimitedSubscriptionFragment) return false
      if (this.entryPointScreenIdArg != other.entryPointScreenIdArg) return false
      return true
    }

    override fun toString(): String =
        "ActionAccountFragmentToUnlimitedSubscriptionFragment(entryPointScreenId=$entryPointScreenIdArg)"
  }

  /**
   * The factories return the NavDirections interface type, so callers cannot reach the concrete
   * class.
   */
  companion object {
    fun actionAccountFragmentToUnlimitedSubscriptionFragment(): NavDirections =
        ActionAccountFragmentToUnlimitedSubscriptionFragment()

    fun actionAccountFragmentToManageAddressesFragment(): NavDirections =
        ActionAccountFragmentToManageAddressesFragment()
  }
}
