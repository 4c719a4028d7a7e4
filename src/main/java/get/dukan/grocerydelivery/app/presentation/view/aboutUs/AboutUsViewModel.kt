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

    val pagesEvent = SingleLiveEvent<List<SupportPage>>()

    fun getSupportPages() {
        // Runs on the io context. Failures go to defaultExceptionHandler instead of crashing the
        // scope.
        viewModelScope.launch(coroutineContextProvider.io + defaultExceptionHandler) {
            showProcessing()
            // Pages are only requested when a store is selected
            val storeId = supportPagesUseCase.preferences.getStoreId()
            val pages = if (storeId.isNotBlank()) {
                supportPagesUseCase.repository.getSupportPages(storeId)
            } else {
                null
            }
            // A blank store id posts nothing, so observers keep whatever list they already had.
            if (pages != null) {
                pagesEvent.value = pages
            }
            hideProcessing()
        }
    }

}
