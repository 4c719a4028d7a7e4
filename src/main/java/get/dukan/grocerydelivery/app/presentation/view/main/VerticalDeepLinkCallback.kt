/*
 * Selects a vertical from a deep link. All three conditions must hold: it is a deep link, the
 * action equals the VERTICAL action, and the id is non-null. For example, a VERTICAL action with a
 * null id is ignored.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.dukan.grocerydelivery.app.presentation.util.AdjustHelper
import get.dukan.grocerydelivery.app.presentation.util.DeepLinkActions

class VerticalDeepLinkCallback(private val fragment: HomeFragment) : (Boolean, DeepLinkActions?, String?) -> Unit {
    override fun invoke(isDeepLink: Boolean, action: DeepLinkActions?, id: String?) {
        if (isDeepLink && action == AdjustHelper.AdjustDeepLinkActions.VERTICAL.action && id != null) {
            fragment.selectVerticalById(id)
        }
    }
}
