/*
 * Holds the country list for the screen and publishes it to observers. countries keeps the
 * unfiltered copy that the fragment filters against. countriesEvent carries whichever list should
 * be shown, full or filtered.
 */
package get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.country.Country
import get.dukan.grocerydelivery.app.domain.usecase.contries.GetCountriesUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class CountriesViewModel(
        val getCountriesUseCase: GetCountriesUseCase,
        userInteractor: UserInteractor,
        coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    val countriesEvent = SingleLiveEvent<List<Country>>()
    var countries = listOf<Country>()

    /**
     * Loads the country list and publishes it to [countriesEvent].
     */
    fun loadInput() {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showLoading()
            // If this throws, the steps below are skipped and the error goes to exceptionHandler
            // from the base class.
            countries = getCountriesUseCase.repository.getCountries()
            countriesEvent.postValue(countries)
            hideLoading()
        }
    }
}
