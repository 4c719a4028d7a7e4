/*
 * Runnable that asks EventLoggerAssistant to log the lego components visible in the account
 * fragment's recycler view, passing the fragment's adapter and favourite store ids; every mode
 * value reaches the same call.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant

class AccountEventLogTask(val fragment: AccountFragment, val mode: Int): Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                EventLoggerAssistant.logVisibleLegoComponents(
                    fragment.binding.legoRecyclerView,
                    fragment.legoComponentsAdapter,
                    fragment.favouriteStoreIds
                )
            }
            else -> {
                EventLoggerAssistant.logVisibleLegoComponents(
                    fragment.binding.legoRecyclerView,
                    fragment.legoComponentsAdapter,
                    fragment.favouriteStoreIds
                )
            }
        }
    }
}
