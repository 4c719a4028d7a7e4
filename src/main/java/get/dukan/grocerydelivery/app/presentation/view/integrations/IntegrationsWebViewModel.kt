/*
 * Runs one fetch of the partner app configuration per call and reports it through LiveData.
 * primaryEvent goes from DataLoading to DataLoadingSuccessful or DataLoadingFailed, and
 * dataLiveData gets the result. The fetch runs in viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the partner app configuration for IntegrationsWebViewFragment; built without arguments
 * by integrationsWebModule, so the use case comes from Koin.
 */
class IntegrationsWebViewModel : ViewModel(), KoinComponent {

    private val useCase: GetExternalAppConfigurationUseCase by inject()

    val primaryEvent = MutableLiveData<EventData?>()
    val secondaryEvent = MutableLiveData<EventData?>()
    val dataLiveData = MutableLiveData<ExternalAppConfiguration?>()

    fun getExternalAppConfiguration(appCode: String, flow: String, bookingUid: String?) {
        primaryEvent.value = EventData(IntegrationsEvent.DataLoading)
        viewModelScope.launch {
            try {
                // The configuration is set before the success event, so an observer reacting to
                // the event finds dataLiveData already filled. When the fetch throws, dataLiveData
                // keeps its previous value.
                dataLiveData.value = useCase.fetchExternalAppConfiguration(appCode, flow, bookingUid)
                primaryEvent.value = EventData(IntegrationsEvent.DataLoadingSuccessful)
            } catch (e: Exception) {
                primaryEvent.value = EventData(IntegrationsEvent.DataLoadingFailed)
            }
        }
    }
}
