/*
 * Backs a store search screen: a query first loads search highlights for the saved address, then
 * starts a paged store search, and results reach observers through SingleLiveEvent fields posted
 * from the IO dispatcher. Picking a vertical resets paging and the list and reruns the search with
 * the last query. Store searches share one job slot, so each initial search cancels the running
 * one. Favourite calls post a marker on success and a highlights refresh request on failure.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import androidx.lifecycle.viewModelScope
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetSearchHighlightsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.SearchStoreUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreSearchViewModel(
    private val searchStoreUseCase: SearchStoreUseCase,
    private val getSavedAddressUseCase: GetSavedAddressUseCase,
    private val addFavouriteStoreUseCase: AddFavouriteStoreUseCase,
    private val deleteFavouriteStoreUseCase: DeleteFavouriteStoreUseCase,
    private val getSearchHighlightsUseCase: GetSearchHighlightsUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<StoreSearchFragmentArgs>(userInteractor, coroutineContextProvider) {

    /**
     * Only an initial search cancels this job; a paging call just replaces the reference.
     */
    private var searchJob: Job? = null
    private var highlightsJob: Job? = null
    private var storeCount = 0
    var searchQuery = ""
    var selectedVertical: Vertical? = null
        private set
    val storeResults = SingleLiveEvent<Any>()
    val highlightsResult = SingleLiveEvent<Any>()
    /**
     * Public and mutable; this class only clears it, on a vertical change.
     */
    val storeList = mutableListOf<Any>()
    var currentPage = 1
    val favouriteUpdate = SingleLiveEvent<FavouriteStore>()
    val refreshHighlights = SingleLiveEvent<Boolean>()
    val verticalList = SingleLiveEvent<List<Vertical>>(emptyList())

    /**
     * Choosing the current vertical again does nothing. A null vertical is stored but leaves every
     * isSelected flag as it was; otherwise only the matching id is flagged, e.g. picking id 3 from
     * ids 1, 2, 3 marks just the third.
     */
    fun selectVertical(vertical: Vertical?) {
        if (selectedVertical != vertical) {
            selectedVertical = vertical
            verticalList.value?.forEach { verticalItem ->
                if (vertical != null) {
                    verticalItem.isSelected = vertical.id == verticalItem.id
                }
            }
            currentPage = 1
            storeList.clear()
            searchStores(searchQuery, true)

            searchStores(searchQuery, true)
        }
    }

    /**
     * With initial true the running search is cancelled first, even when nothing new is launched
     * because the query is blank (e.g. " ") or no saved address exists.
     */
    fun searchStores(query: String, initial: Boolean) {
        if (initial) {
            searchJob?.cancel()
        }
        if (!query.isBlank() && query.length >= 1) {
            getSavedAddressUseCase.getSavedAddress()?.run {
                // Runs on the IO dispatcher, hence postValue; the address's lat, lng and id go
                // into the request with currentPage.
                searchJob = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                    showProcessing()
                    val response = searchStoreUseCase.searchStores(
                        lat, lng,
                        // a vertical id of -1 searches without a vertical filter
                        selectedVertical?.let { vertical ->
                            if (vertical.id == -1) null
                            else vertical.id
                        }, id, currentPage, query
                    )
                    storeCount = response.size
                    storeResults.postValue(response)
                    hideProcessing()
                }
            }
        }
    }

    /**
     * A failure goes to favouriteExceptionHandler, so no update event is posted for it.
     */
    fun addStoreToFavourite(storeId: Int) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + favouriteExceptionHandler) {
            addFavouriteStoreUseCase.addFavourite(storeId)
            favouriteUpdate.postValue(FavouriteStore())
        }
    }

    fun removeStoreFromFavourite(storeId: Int) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + favouriteExceptionHandler) {
            deleteFavouriteStoreUseCase.deleteFavourite(storeId)
            favouriteUpdate.postValue(FavouriteStore())
        }
    }

    /**
     * searchQuery changes only after highlights load, so on failure the error handler searches
     * with the previous query; a null response posts null highlights.
     */
    fun searchHighlights(query: String) {
        getSavedAddressUseCase.getSavedAddress()?.run {
            viewModelScope.launch(coroutineContextProvider.ioDispatcher + highlightsExceptionHandler) {
                showProcessing()
                val response = getSearchHighlightsUseCase.getSearchHighlights(
                    lat, lng, id, query
                )
                highlightsResult.postValue(response?.contentItems)
                searchQuery = query
                searchStores(query, true)
            }
        }
    }


    /**
     * setValue must run on the main thread, so the handler hops to the main dispatcher before
     * asking for a highlights refresh.
     */
    private val favouriteExceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch(coroutineContextProvider.mainDispatcher) {
            refreshHighlights.setValue(true)
        }
    }

    /**
     * Unauthorized errors post on the unauthorized bus channel and clear user data; any other
     * error falls back to an initial store search with the last committed searchQuery.
     */
    private val highlightsExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        viewModelScope.launch(coroutineContextProvider.mainDispatcher) {
            if (throwable is UnAuthorizedException) {
                NYBus.get().post("", "UNAUTHORIZED_CHANNEL")
                userInteractor.clearUserData()
            } else {
                searchStores(searchQuery, true)
            }
        }
    }

    companion object

    class FavouriteStore
}
