/*
 * When run, logs impressions for the Lego components visible in the home list, passing the
 * fragment's adapter and viewedItems collection.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant

class ImpressionRunnable(
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        EventLoggerAssistant.logVisibleLegoComponents(
            fragment.binding.homeRecyclerView,
            fragment.legoComponentsAdapter,
            fragment.viewedItems
        )
    }
}
