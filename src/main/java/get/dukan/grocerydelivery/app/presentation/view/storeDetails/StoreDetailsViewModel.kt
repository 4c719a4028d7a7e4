/*
 * Holds the store details screen's state as one-shot events that the fragment observes. The loader
 * extensions fill storeDetails and storeId. The favourite add and remove calls read storeDetails'
 * id later and do nothing until a load has posted it. Menu loading goes through getStoreMenu,
 * which keeps one menuJob so only the latest selection posts. observeCartProducts and
 * requestCartInfo both feed cartBadgeEvent from the store-updates stream, one continuously and one
 * once.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetNearestStoreDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsFromRegCodeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreMenuUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class StoreDetailsViewModel(
    val storeInteractor: StoreInteractor,
    val addFavouriteStoreUseCase: AddFavouriteStoreUseCase,
    val deleteFavouriteStoreUseCase: DeleteFavouriteStoreUseCase,
    val getStoreDetailsFromRegCodeUseCase: GetStoreDetailsFromRegCodeUseCase,
    val getNearestStoreDetailsUseCase: GetNearestStoreDetailsUseCase,
    val getStoreDetailsUseCase: GetStoreDetailsUseCase,
    val getStoreMenuUseCase: GetStoreMenuUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<StoreDetailsFragmentArgs>(userInteractor, coroutineContextProvider) { var storeId: String? = null


    var initialLoad = true
    /**
     * Posted by the load extensions. Its id is what the favourite add and remove calls send, and
     * getCartStore reads it too.
     */
    val storeDetails = SingleLiveEvent<StoreDetails>()
    val storeMenu = SingleLiveEvent<StoreMenu>()
    val cartBadgeEvent = SingleLiveEvent<Int>()
    /**
     * Carries each value of the favourite-store stream, posted from both getStoreDetails and
     * observeCartProducts.
     */
    val snakeBarEvent = SingleLiveEvent<Double>()
    /**
     * Set to true after an add and false after a remove. StoreDetailsExceptionHandler also sets it
     * to true when a coroutine using that handler fails.
     */
    val favouriteEvent = SingleLiveEvent<Boolean>()
    val storeNameEvent = SingleLiveEvent<Any>()
    val deliveryEvent = SingleLiveEvent<Any>()
    val menuCategoryEvent = SingleLiveEvent<Any>()
    var favourite : Boolean? = null
    val deepLinkEvent = SingleLiveEvent<android.net.Uri>()
    val cartEvent = SingleLiveEvent<Any>()
    val storeStatusEvent = SingleLiveEvent<Any>()
    // The menu, category and product in the arguments are opened once, on the first load.
    var shouldHandleArgs = true

    // One read of the cart's item count for the badge, after any cart change.
    fun requestCartInfo() {
        viewModelScope.launch(exceptionHandler) {
            // first() takes a single emission and returns, so the badge is set only once.
            // viewModelScope runs on the main dispatcher, so value can be set directly here.
            cartBadgeEvent.value = storeInteractor.getStoreUpdates().first()
        }
    }

    /**
     * Returns null until store details have been posted.
     */
    fun getCartStore(): CartStore? = storeDetails.value?.optCartStore()

    /**
     * Starts two independent collectors on the IO dispatcher, which is why values are posted
     * rather than set. They run until viewModelScope is cancelled, and each further call adds two
     * more collectors, so each update is posted again.
     */
    fun observeCartProducts() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            storeInteractor
                .getStoreUpdates()
                .collect {
                    cartBadgeEvent.postValue(it)
                }
        }
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            storeInteractor
                .getFavoriteStores()
                .collect {
                    snakeBarEvent.postValue(it)
                }
        }
    }

    /**
     * Holds the running menu request so that getStoreMenu can cancel it.
     */
    private var menuJob: Job? = null

    private val favouriteHandler = StoreDetailsExceptionHandler(this, coroutineContextProvider)

    /**
     * Navigates to the complex dialog for the given type through the base class's navigation
     * value.
     */
    fun showComplexDialog(type: ComplexDialogType) {
        navigation.value =
            StoreDetailsFragmentDirections.actionStoreDetailsFragmentToComplextDialogFragment(type)
    }

    // The menu chosen on the tab row (or the first one shown) is loaded for the store.
    fun updateSelectedMenu(storeId: Int, menuId: Int) = loadStoreMenu(storeId, menuId)

    fun loadStoreMenu(storeId: Int, menuId: Int) = getStoreMenu(storeId, menuId)

    // Logs the store's view with the selected menu, then loads that menu.
    fun sendEventFirebase(storeId: Int, menuId: Int) {
        storeDetails.value?.let {
            // Skipped if the store details have not posted yet. The menu id is added to the store
            // bundle as a string, and the menu loads either way.
            FirebaseLogger.logEvent(FirebaseLogger.buildStoreItemBundle(it).apply { putString("meta__menu_id", menuId.toString()) }, "view_item")
        }
        loadStoreMenu(storeId, menuId)
    }

    fun getStoreMenu(storeId: Int, menuId: Int) {
        // Cancelling the previous job keeps only the latest menu selection. Without it, a
        // slower earlier request could post its menu after a newer one.
        menuJob?.cancel()
        // Runs on the IO dispatcher, so the fetched menu is posted rather than set.
        menuJob = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            val data = getStoreMenuUseCase.fetchStoreMenu(
                storeId,
                menuId
            )
            storeMenu.postValue(data)
            hideProcessing()
        }
    }
}
