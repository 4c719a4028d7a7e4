/*
 * Two-argument callback whose behaviour is fixed by mode at construction. Mode 0 treats the
 * payload as an action string, resets dismissResult and passes the action to the fragment. Mode 1
 * hands a bundle list to logNewVerticals. Any other mode logs a select_item event for the category
 * at index.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import timber.log.Timber

class AllServicesActionHandler(
    private val fragment: AllServicesDialogFragment,
    private val mode: Int
) : Function2<Int, Any?, Unit> {
    override fun invoke(index: Int, payload: Any?) {
        when (this.mode) {
            0 -> {
                // The payload must be a String here; any other type throws.
                val action = payload as String
                fragment.dismissResult = Bundle()
                fragment.handleUniversalAction(action)
            }
            1 -> {
                fragment.logNewVerticals(index, payload as ArrayList<Bundle>)
            }
            else -> {
                val items = payload as ArrayList<Bundle>
                // An index outside the category list yields null, and then nothing is logged.
                val serviceCategory: ServiceCategory? = fragment.allServicesAdapter.categories.getOrNull(index)
                if (serviceCategory != null) {
                    val title = serviceCategory.title
                    val itemsText = items.joinToString(transform = { it.toString() })
                    Timber.d(("\n\t\t\t\tLogging logSelectItemEvent to Firebase:\n\t\t\t\ttype: component\n\t\t\t\tcomponentType: all_services_verticals_list\n\t\t\t\ttitle: " + title + "\n\t\t\t\tcomponentIndex: " + index + "\n\t\t\t\titems: " + itemsText + "\n\t\t\t").trimIndent())
                    val bundle = Bundle()
                    bundle.putString("type", "component")
                    bundle.putString("component_type", "all_services_verticals_list")
                    // A null title is left out of the bundle rather than stored as null.
                    if (title != null) {
                        bundle.putString("title", title)
                    }
                    bundle.putInt("component_index", index)
                    // The item bundles are sent unchanged, in the same order they arrived.
                    bundle.putParcelableArrayList("items", items)
                    FirebaseLogger.logEvent(bundle, "select_item")
                }
            }
        }
    }

}
