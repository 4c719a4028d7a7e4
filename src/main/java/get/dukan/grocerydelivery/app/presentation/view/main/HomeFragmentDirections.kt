/*
 * Describes five navigation actions from the home screen as NavDirections values, each pairing a
 * fixed action id from R with an argument Bundle built from its constructor values. Callers use
 * the companion functions, which return the concrete action typed only as NavDirections, so a
 * NavController can take its id and Bundle. The private constructor keeps the outer class itself
 * from being instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical
import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical

public class HomeFragmentDirections private constructor() {
  /**
   * Omitting shouldNavigateUpOnBackPress still writes false into the Bundle, so this key is
   * present in every Bundle this action builds.
   */
  public data class ActionHomeFragmentToTrackingFragment(
    public val orderId: Int,
    public val shouldNavigateUpOnBackPress: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_trackingFragment

    /**
     * Each read builds a new Bundle, so changing a returned Bundle does not alter this action; the
     * key strings must match the ones the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
        return result
      }
  }

  /**
   * As a data class with an Array property, equals and hashCode compare the array by reference, so
   * two actions holding equal but separate arrays are not equal.
   */
  public data class ActionHomeFragmentToSubVerticalsDialogFragment(
    public val allSubVerticals: Array<SubVertical>,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_subVerticalsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This call compiles only because SubVertical is Parcelable.
        result.putParcelableArray("allSubVerticals", this.allSubVerticals)
        return result
      }
  }

  public data class ActionHomeFragmentToStoreSearchFragment(
    public val verticals: Array<Vertical>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_storeSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null verticals is still written, leaving the key mapped to null rather than absent.
        result.putParcelableArray("verticals", this.verticals)
        return result
      }
  }

  /**
   * Only isOutOfRange is non-null; the four String values may be null and are written to the
   * Bundle either way.
   */
  public data class ActionHomeFragmentToStoreDetailsFragment(
    public val storeId: String?,
    public val isOutOfRange: Boolean,
    public val regCode: String?,
    public val vendorId: String?,
    public val groupOrderId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_storeDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putBoolean("isOutOfRange", this.isOutOfRange)
        result.putString("regCode", this.regCode)
        result.putString("vendorId", this.vendorId)
        result.putString("groupOrderId", this.groupOrderId)
        return result
      }
  }

  /**
   * entryPointScreenId defaults to R.id.homeFragment, so a caller that omits it sends that
   * destination id along with plans and unlimitedId.
   */
  public data class ActionHomeFragmentToUnlimitedPlansFragment(
    public val plans: Array<UnlimitedPlan>,
    public val unlimitedId: Int,
    public val entryPointScreenId: Int = R.id.homeFragment,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_unlimitedPlansFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("plans", this.plans)
        result.putInt("unlimitedId", this.unlimitedId)
        result.putInt("entryPointScreenId", this.entryPointScreenId)
        return result
      }
  }

  public companion object {
    /**
     * These defaults mirror the constructor defaults, and the NavDirections return type hides
     * which action class was built.
     */
    fun actionHomeFragmentToTrackingFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean = false): NavDirections = ActionHomeFragmentToTrackingFragment(orderId, shouldNavigateUpOnBackPress)
    fun actionHomeFragmentToSubVerticalsDialogFragment(allSubVerticals: Array<SubVertical>): NavDirections = ActionHomeFragmentToSubVerticalsDialogFragment(allSubVerticals)
    fun actionHomeFragmentToStoreSearchFragment(verticals: Array<Vertical>?): NavDirections = ActionHomeFragmentToStoreSearchFragment(verticals)
    fun actionHomeFragmentToStoreDetailsFragment(storeId: String?, isOutOfRange: Boolean, regCode: String?, vendorId: String?, groupOrderId: String?): NavDirections = ActionHomeFragmentToStoreDetailsFragment(storeId, isOutOfRange, regCode, vendorId, groupOrderId)
    fun actionHomeFragmentToUnlimitedPlansFragment(plans: Array<UnlimitedPlan>, unlimitedId: Int, entryPointScreenId: Int = R.id.homeFragment): NavDirections = ActionHomeFragmentToUnlimitedPlansFragment(plans, unlimitedId, entryPointScreenId)
  }
}
