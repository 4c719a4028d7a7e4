package get.dukan.grocerydelivery.app.presentation.view.sortFilter

import androidx.lifecycle.viewModelScope
import api.MutantApi
import common.Navigator
import common.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.model.store.SortFilterModel
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch
import repository.SortFilterRepository
import sortfilter.SortFilterFragmentArgs

class SortFilterViewModel(
    val sortFilterRepository: SortFilterRepository,
    mutantApi: MutantApi, navigator: Navigator
) : BaseViewModel<SortFilterFragmentArgs>(mutantApi, navigator) {

    val sortFilters: SingleLiveEvent<SortFilterModel> = SingleLiveEvent()
    val filters: SingleLiveEvent<SortFilterModel> = SingleLiveEvent()

    /**
     * The result is published as a single event, so each load is delivered to an observer once.
     * The loading indicator is hidden after the repository call returns. Failures are routed to
     * exceptionHandler.
     */
    fun getSortAndFilters() =
        viewModelScope.launch(dispatchers.main() + exceptionHandler) {
            doShowLoading()
            val sortAndFilters = sortFilterRepository.dataSource.getSortAndFilters()
            sortFilters.value = (sortAndFilters)
            doHideLoading()
        }
}
