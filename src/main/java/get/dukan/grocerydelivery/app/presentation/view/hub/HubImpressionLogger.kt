package get.dukan.grocerydelivery.app.presentation.view.hub

import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant

// Logs impressions of the visible hub components, only while on the first page.
class HubImpressionLogger(val fragment: HubFragment) : Runnable {
    override fun run() {
        if (fragment.viewModel.page == 1) {
            val binding = fragment.binding
            val recyclerView = binding.contentRecyclerView
            // loggedItems belongs to the fragment, so it lasts across runs of this task.
            EventLoggerAssistant.logVisibleLegoComponents(recyclerView,
                    fragment.hubContentAdapter,
                    fragment.loggedItems)
        }
    }
}
