/*
 * Builds NavDirections for the router's two actions. Each one packs its nullable arguments into a
 * Bundle under the same keys the router writes by hand. The data classes are private, so callers
 * get them only as NavDirections from the companion factories, and every argument defaults to
 * null.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class IntegrationsRouterDirections private constructor() {
  private data class ActionRouterToAiAssistant(
    public val appCode: String? = null,
    public val flow: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_router_to_aiAssistant

    /**
     * The getter builds a fresh Bundle on every read. Null values are stored as null strings
     * rather than being left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appCode", this.appCode)
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionRouterToJustClean(
    public val appCode: String? = null,
    public val flow: String? = null,
    public val bookingUid: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_router_to_justClean

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appCode", this.appCode)
        result.putString("flow", this.flow)
        // The key is "bookingUid", matching what IntegrationsRouter passes.
        result.putString("bookingUid", this.bookingUid)
        return result
      }
  }

  public companion object {
    public fun actionRouterToAiAssistant(appCode: String? = null, flow: String? = null):
        NavDirections = ActionRouterToAiAssistant(appCode, flow)

    /**
     * Omitting bookingUid yields a null entry in the Bundle, just as a missing intent extra does
     * in the router.
     */
    public fun actionRouterToJustClean(
      appCode: String? = null,
      flow: String? = null,
      bookingUid: String? = null,
    ): NavDirections = ActionRouterToJustClean(appCode, flow, bookingUid)
  }
}
