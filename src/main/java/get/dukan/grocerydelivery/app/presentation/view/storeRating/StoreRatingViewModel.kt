/*
 * Loads a store's ratings from the repository, sorts them highest first and publishes the list as
 * a single event, with the loading state shown around the fetch.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeRating

import androidx.lifecycle.viewModelScope
import api.MutantApi
import common.Navigator
import common.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.model.store.StoreRating
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch
import repository.StoreRepository
import storerating.StoreRatingFragmentArgs

class StoreRatingViewModel(
    val storeRepository: StoreRepository,
    mutantApi: MutantApi, navigator: Navigator
) : BaseViewModel<StoreRatingFragmentArgs>(mutantApi, navigator) {

    val ratings: SingleLiveEvent<List<StoreRating>> = SingleLiveEvent()

    /**
     * If the fetch throws, the remaining steps are skipped and the failure goes to
     * exceptionHandler.
     */
    fun loadInput(storeId: Int) = viewModelScope.launch(dispatchers.main() + exceptionHandler) {
        doShowLoading()
        val ratingList = storeRepository.dataSource.getRatings(storeId).sortedWith(
            RatingComparator()
        )
        ratings.value = (ratingList)
        doHideLoading()
    }

    // Highest rating first
    private class RatingComparator : Comparator<StoreRating> {
        override fun compare(arg0: StoreRating, arg1: StoreRating): Int {
            // The arguments are swapped to reverse the order: comparing a 5 with a 3 gives
            // compareValues(3, 5), which is negative, so 5 comes first. sortedWith keeps equal
            // ratings in repository order.
            return compareValues(arg1.rating, arg0.rating)
        }
    }
}
