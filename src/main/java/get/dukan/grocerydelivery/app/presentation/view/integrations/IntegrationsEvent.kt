package get.dukan.grocerydelivery.app.presentation.view.integrations

/**
 * Loading states of the partner app configuration, shown by IntegrationsWebViewFragment.
 */
enum class IntegrationsEvent {
    DataLoading,
    DataLoadingFailed,
    DataLoadingSuccessful
}

data class EventData(val event: IntegrationsEvent)
