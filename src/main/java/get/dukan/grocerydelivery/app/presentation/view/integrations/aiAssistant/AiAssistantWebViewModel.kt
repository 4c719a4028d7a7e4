/*
 * Fetches an external app configuration off the main thread and hands it to the screen as a
 * one-shot event. getExternalAppConfiguration shows processing, asks the use case for the
 * configuration, and posts any non-null result to configurationEvent. Failures inside the
 * coroutine are left to the inherited exceptionHandler.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant

import androidx.lifecycle.viewModelScope
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class AiAssistantWebViewModel(
	private val useCase: GetExternalAppConfigurationUseCase,
	val preferencesDataSource: PreferencesDataSource,
	userInteractor: UserInteractor,
	coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<AiAssistantWebViewFragmentArgs>(userInteractor, coroutineContextProvider) {

	/**
	 * One-shot event carrying each fetched configuration to observers; nothing is posted when the
	 * use case returns null.
	 */
	val configurationEvent = SingleLiveEvent<ExternalAppConfiguration>()
	
	fun getExternalAppConfiguration(appCode: String, flow: String) {
		viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
			showProcessing()
			// This screen has no booking id, so null fills the third argument that
			// JustCleanWebViewModel fills with bookingUid.
			val config = useCase.fetchExternalAppConfiguration(appCode, flow, null)
			// postValue is needed because this runs on the io context rather than the main thread.
			if (config != null) configurationEvent.postValue(config)
		}
	}
}
