/*
 * Loads the JustClean configuration on the io context and publishes it to the fragment as a
 * one-shot event. The fragment's bookingUid, possibly null, is passed to the use case unchanged.
 * The fragment clears processing via hideProcessing once the page has loaded.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.justClean

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.integrations.ExternalAppConfiguration
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class JustCleanWebViewModel(
	private val useCase: GetExternalAppConfigurationUseCase,
	userInteractor: UserInteractor,
	coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<JustCleanWebViewFragmentArgs>(userInteractor, coroutineContextProvider) {

	val configurationEvent = SingleLiveEvent<ExternalAppConfiguration>()
	
	fun getExternalAppConfiguration(appCode: String, flow: String, bookingUid: String?) {
		viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
			// Processing is shown before the fetch.
			showProcessing()
			val config = useCase.fetchExternalAppConfiguration(appCode, flow, bookingUid)
			// postValue suits the io context, and a null configuration posts nothing.
			if (config != null) configurationEvent.postValue(config)
		}
	}
}
