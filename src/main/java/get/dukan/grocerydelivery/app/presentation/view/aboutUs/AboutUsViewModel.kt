/*
 * Loads support pages for the about-us screen. getSupportPages runs in viewModelScope, shows the
 * processing state, reads the stored country code and fetches the pages for it. It then posts any
 * non-null result to pagesEvent, which the fragment both reads directly and observes.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.general.SupportPage
import get.dukan.grocerydelivery.app.domain.usecase.supportPages.GetSupportPagesUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

class AboutUsViewModel(
    userInteractor: UserInteractor,
    private val supportPagesUseCase: GetSupportPagesUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    /**
     * The last posted list is kept as the value, which lets AboutUsFragment skip a refetch.
     */
    val pagesEvent = SingleLiveEvent<List<SupportPage>>()

    fun getSupportPages() {
        // Runs on the io context. Failures go to exceptionHandler instead of crashing the
        // scope.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            // Pages are only requested when a country is selected
            val storeId = supportPagesUseCase.preferenceRepository.getCountryCode()
            // A blank code gives null, so nothing is posted and the fragment's list stays as it
            // was.
            val pages = if (storeId.isNotBlank()) {
                supportPagesUseCase.generalRepository.getSupportPages(storeId)
            } else {
                null
            }
            if (pages != null) {
                // postValue is used because this runs on the io context, off the main thread.
                pagesEvent.postValue(pages)
            }
            hideProcessing()
        }
    }

}
