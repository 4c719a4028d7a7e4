/*
 * Saves a chosen language code through the use case's repository and reports it back to the
 * dialog. Progress is shown around the save, and the code is then posted on languageEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.languageSelection.LanguageSelectionUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class LanguageDialogViewModel(
    private val languageSelectionUseCase: LanguageSelectionUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    /**
     * Starts with "en"; selectLanguage later posts each chosen code here.
     */
    val languageEvent = SingleLiveEvent<String>("en")

    fun selectLanguage(language: String) {
        // If the repository call throws, exceptionHandler receives it and the rest of the block is
        // skipped, so no event is posted and processing is not hidden.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            languageSelectionUseCase.languageSelectionRepository.selectLanguage(language)
            // postValue is used because this runs on the io context, off the main thread.
            languageEvent.postValue(language)
            hideProcessing()
        }
    }
}
