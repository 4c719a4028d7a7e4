/*
 * Loads favorite stores page by page and removes them on request, working on the IO dispatcher
 * with the base exception handler. storesLiveData holds only the latest page, while
 * favoriteStoresLiveData accumulates every page loaded. A deletion removes the store from both
 * lists, then emits its position and id so the screen can update a single row.
 */
package get.dukan.grocerydelivery.app.presentation.view.favorites

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore
import get.dukan.grocerydelivery.app.domain.usecase.favorites.DeleteFavoriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favorites.GetMyFavoriteStoresUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class FavoritesViewModel(
    interactor: UserInteractor,
    private val deleteFavoriteStoreUseCase: DeleteFavoriteStoreUseCase,
    private val getMyFavoriteStoresUseCase: GetMyFavoriteStoresUseCase,
    dispatcher: CoroutineContextProvider
) : BaseViewModel<Any?>(userInteractor = interactor, coroutineContextProvider = dispatcher) {

    val storesLiveData = SingleLiveEvent<MutableList<FavoriteStore>>()
    val favoriteStoresLiveData = SingleLiveEvent<MutableList<FavoriteStore>>()
    val itemRemovedEvent = SingleLiveEvent<Pair<Int, Int>>()
    val isLoading = SingleLiveEvent<Boolean>()
    /**
     * Starts at 1 and goes up only after a fetch returns, so a call that throws retries the same
     * page.
     */
    private var currentPage: Int = 1


    fun getFavorites() {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            isLoading.postValue(true)
            // Page size of 20 stores
            val favoriteStores = getMyFavoriteStoresUseCase(currentPage, 20)
            currentPage++
            storesLiveData.postValue(favoriteStores.toMutableList())
            // The first page posts a new list. Later pages are appended to that same list in place
            // and are not emitted again.
            favoriteStoresLiveData.value?.addAll(favoriteStores) ?: favoriteStoresLiveData.postValue(favoriteStores.toMutableList())
            isLoading.postValue(false)
        }
    }

    fun deleteItemFromFavorites(storeId: Int, position: Int) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showLoading()
            deleteFavoriteStoreUseCase(storeId = storeId)
            // Here position indexes the accumulated list, and the server delete has already run by
            // this point. If position is out of range, removeAt throws and the exception handler
            // takes over.
            val removedStore = favoriteStoresLiveData.value?.removeAt(position)
            // The same store is also dropped from the latest-page list if that list holds it.
            removedStore?.let { storesLiveData.value?.remove(it) }
            itemRemovedEvent.postValue(Pair(position, storeId))
            hideLoading()
        }
    }
}
