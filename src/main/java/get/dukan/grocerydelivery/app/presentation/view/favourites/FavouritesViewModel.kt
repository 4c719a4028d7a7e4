/*
 * Holds the paging state and observable streams of the favourites screen. It runs its two
 * repository calls on the main dispatcher with the inherited exceptionHandler. A fetch publishes
 * only the latest page on storesLiveData and adds every loaded page to cachedStores. A delete
 * removes the store from both lists and emits its position and id.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.GetMyFavouriteStoresUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class FavouritesViewModel(
    userInteractor: UserInteractor,
    private val deleteFavouriteStoreUseCase: DeleteFavouriteStoreUseCase,
    private val getMyFavouriteStoresUseCase: GetMyFavouriteStoresUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {
    /**
     * This is the page number each fetch requests; refresh sets it back to 1.
     */
    var page = 1
    val storesLiveData = SingleLiveEvent<MutableList<FavouriteStore>>()
    val cachedStores = SingleLiveEvent<MutableList<FavouriteStore>>()
    val itemRemovedEvent = SingleLiveEvent<Pair<Int, Int>?>()
    val loading = SingleLiveEvent<Boolean>()
    // Store taps post their directions here; the fragment navigates with what messageEvent carries.
    val navigationEvent = messageEvent
    fun getFavourites() {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            loading.setValue(true)
            // Each request asks for 20 stores of the current page.
            val list = getMyFavouriteStoresUseCase.favouriteRepository.getFavourites(page, 20)
            storesLiveData.setValue(list.toMutableList())
            // An existing cache is appended in place, which does not notify observers; only the
            // first fetch sets a new list. For example, pages of 20 and then 5 leave 25 stores
            // cached.
            cachedStores.value
                ?.addAll(list)
                ?: cachedStores.setValue(list.toMutableList())
            loading.setValue(false)
        }
    }

    fun deleteItemFromFavourites(id: Int, position: Int) {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            showProcessing()
            deleteFavouriteStoreUseCase.favouriteRepository.deleteFavouriteStore(id)
            // The position indexes the accumulated cached list; it must be within range or removeAt
            // throws into exceptionHandler. The same store is then removed from the latest page.
            val removed = cachedStores.value
                ?.removeAt(position)
            removed?.let { storesLiveData.value?.remove(it) }
            // The pair holds the position first and the store id second.
            itemRemovedEvent.setValue(Pair(position, id))
            hideProcessing()
        }
    }
}
