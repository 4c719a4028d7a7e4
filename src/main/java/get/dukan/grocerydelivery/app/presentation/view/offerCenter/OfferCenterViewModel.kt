/*
 * Loads three tabs of offer stores (regular, cashback and unlimited) for the saved address and
 * passes each tab's accumulated list to the screen through single-fire events. Each tab has its
 * own list, last page size, loading event and page number. A load appends one fetched page to the
 * tab's list and then posts a copy of it. Only the regular tab is filtered by category, and a new
 * category clears its list and restarts it at page 1.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter

import androidx.lifecycle.viewModelScope
import com.dallevik.core.enum_.CustomerStoreOfferType
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import androidx.navigation.NavDirections
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferLabelsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferStoresUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfferCenterViewModel(
    private val offerStoresUseCase: GetOfferStoresUseCase,
    private val offerLabelsUseCase : GetOfferLabelsUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<OfferCenterDialogFragmentArgs>(userInteractor, coroutineContextProvider) {

    val regularStores = mutableListOf<OfferStore>()
    /**
     * Holds the size of the last fetched page, not the total. For example, with 20 stores
     * accumulated and a last page of 5, this is 5.
     */
    var regularStoreCount = 0
    val regularStoresEvent = SingleLiveEvent<MutableList<OfferStore>>()
    val regularLoadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Page number sent with each regular request; this class only ever resets it to 1.
     */
    var regularPage = 1
    /**
     * Category last applied to the regular tab; it is passed to the repository unchanged,
     * including null.
     */
    var categoryId: Int? = null

    val cashbackStores = mutableListOf<OfferStore>()
    var cashbackStoreCount = 0
    val cashbackStoresEvent = SingleLiveEvent<MutableList<OfferStore>>()
    val cashbackLoadingEvent = SingleLiveEvent<Boolean>()
    var cashbackPage = 1

    val unlimitedStores = mutableListOf<OfferStore>()
    var unlimitedStoreCount = 0
    val unlimitedStoresEvent = SingleLiveEvent<MutableList<OfferStore>>()
    val unlimitedLoadingEvent = SingleLiveEvent<Boolean>()
    var unlimitedPage = 1

    val navigationCommand = SingleLiveEvent<NavDirections>()

    /** The offer labels the home and account answers stored. */
    fun getOfferLabels() = offerLabelsUseCase.preferenceRepository.getOfferLabels()

    /** A newly picked label starts its stores again from the first page. */
    fun resetLabelsPaginator(id: Int?) {
        categoryId = id
        regularPage = 1
        regularStores.clear()
    }




    fun loadCashbackOfferStores() {
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            cashbackLoadingEvent.setValue(true)
            // Cashback and unlimited requests always pass a null category, so only the regular tab
            // is filtered.
            val pageStores = fetchOfferStores(CustomerStoreOfferType.CASHBACK, cashbackPage,null)
            cashbackStoreCount = pageStores.size
            cashbackStores.addAll(pageStores)
            // Loading ends before the list arrives: the tab shows list and empty state when loading
            // ends, then the list event hides whichever does not apply.
            cashbackLoadingEvent.setValue(false)
            withContext(coroutineContextProvider.mainDispatcher) {
                // Posts a copy so the observer does not hold the same list object that later pages
                // are appended to.
                cashbackStoresEvent.setValue(cashbackStores.toMutableList())
            }
        }
    }

    // Returns an empty list when no address has been saved
    private suspend fun fetchOfferStores( customerStoreOfferType: CustomerStoreOfferType, currentPage: Int,categoryId: Int?): List<OfferStore> {
        // With no saved address no request is made: the count becomes 0, the list stays unchanged
        // and is still posted.
        val address = offerStoresUseCase.savedAddressUseCase.addressRepository.getSavedAddress()
        return if (address != null) {
            offerStoresUseCase.storeRepository.getOfferStores(
                lat = address.lat,
                lon = address.lng,
                page = currentPage,
                limit = null,
                type = customerStoreOfferType,
                categoryId=categoryId
            )
        } else {
            emptyList()
        }
    }

    fun loadRegularOfferStores(id: Int?) {
        // The same category appends the next page, while any change, including to or from null,
        // starts over as resetLabelsPaginator does.
        if (id != categoryId) {
            categoryId = id
            regularPage = 1
            regularStores.clear()
        }

        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {

            regularLoadingEvent.setValue(true)

            // Passes id rather than the field; the two are equal after the check above.
            val pageStores = fetchOfferStores(CustomerStoreOfferType.REGULAR, regularPage,id)
            regularStoreCount = pageStores.size
            regularStores.addAll(pageStores)

            withContext(coroutineContextProvider.mainDispatcher) {
                regularStoresEvent.setValue(regularStores.toMutableList())
                // The loading flag clears 100 ms after the list is posted, the reverse of the
                // cashback order; the delay suspends the coroutine without blocking the main
                // thread.
                delay(100)

                regularLoadingEvent.setValue(false)
            }

        }

    }

    fun loadUnlimitedOfferStores() {

        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            unlimitedLoadingEvent.setValue(true)
            val pageStores = fetchOfferStores(CustomerStoreOfferType.CARI_UNLIMITED, unlimitedPage,null)
            unlimitedStoreCount = pageStores.size
            unlimitedStores.addAll(pageStores)
            withContext(coroutineContextProvider.mainDispatcher) {
                unlimitedStoresEvent.setValue(unlimitedStores.toMutableList())
            }
            // Here loading ends only after the list has been posted.
            unlimitedLoadingEvent.setValue(false)
        }
    }

    fun navigateToOfferStores(storeId: Int) {
        // Only the store id, as a string, is filled in; the other arguments are null or false.
        val action = NavGraphMainDirections.actionGlobalStoreDetailsFragment(
            storeId.toString(), null, null, null, null, false, null, null, null
        )
        navigationCommand.setValue(action)
    }
}
