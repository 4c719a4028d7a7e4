/*
 * Drives the simple store menu. It holds the current store and the events the view observes. On a
 * product click it either adds one unit to the cart or emits directions to the product's details.
 * Decrement, delete and clear-then-add are run by small helper classes that read its public use
 * cases and report back through handleCartCrudOperationState. currentStore must be set before any
 * cart or navigation call. The companion turns adapter positions into row and column values for
 * click logging.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragmentDirections
import kotlinx.coroutines.launch

class SimpleMenuViewModel(
    val storeInteractor: StoreInteractor,
    val insertProductUseCase: InsertProductUseCase,
    val deleteProductUseCase: DeleteProductUseCase,
    val decrementProductAmountUseCase: DecrementProductAmountUseCase,
    val clearCartUseCase: ClearCartUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<SimpleMenuFragmentArgs>(userInteractor, coroutineContextProvider) {

    /**
     * Read by every cart and navigation path; using it before assignment throws.
     */
    lateinit var currentStore: CartStore
    var hasPendingCartChange = false
    /**
     * Set true while the cart is being cleared and false once clearing has finished.
     */
    val cartLoadingEvent = SingleLiveEvent<Boolean>()
    /**
     * The category list that ProductsInCartObserver changes in place and posts again.
     */
    val productsInCartEvent = SingleLiveEvent<MutableList<StoreCategory>>()

    /**
     * shouldOpenDetails only reaches the navigation arguments; whether to add or to navigate is
     * decided by the product itself.
     */
    fun onProductClick(product: Product, shouldOpenDetails: Boolean) {
        if (!product.shouldOpenProductDetails()) {
            // Runs on the IO dispatcher for the user lookup and the insert; failures go to
            // exceptionHandler.
            viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                val userId = userInteractor.getUser()?.uuid
                val menuPurpose = currentStore.menuPurpose
                // Adds a quantity of 1. A missing user id or menu purpose becomes an empty string
                // through orEmpty.
                val productAddedToCartState = insertProductUseCase.addProductToCart(
                    product,
                    1,
                    null,
                    currentStore,
                    userId.orEmpty(),
                    menuPurpose.orEmpty(),
                    "single"
                )
                handleCartCrudOperationState(productAddedToCartState)
            }
            // Returns so a direct add never also navigates.
            return
        }

        val directions = StoreDetailsFragmentDirections.createProductDetailsAction(
            product.id,
            currentStore,
            shouldOpenDetails,
            product.menuId,
            product.rowIndex,
            product.columnIndex
        )
        // Set with value rather than postValue, so this must be called on the main thread.
        messageEvent.value = directions
    }

    fun navigateToProductDetails(
        productId: String,
        shouldOpenDetails: Boolean,
        menuId: Int,
        rowIndex: Int,
        columnIndex: Int
    ) {
        val directions = StoreDetailsFragmentDirections.createProductDetailsAction(
            productId,
            currentStore,
            shouldOpenDetails,
            menuId,
            rowIndex,
            columnIndex
        )
        // postValue lets this be called from any thread; the directions arrive on the main thread
        // later.
        messageEvent.postValue(directions)
    }

    suspend fun decrementProductAmount(product: Product) = DecrementProductAmount(this, product).run()

    suspend fun deleteProductFromCart(product: Product) = DeleteProductFromCart(this, product).run()

    // Shows the cart quantities again after a product was added from its details screen.
    fun updateLastAddedCartItemAmount() {
        // If nothing was posted yet, this reposts null.
        productsInCartEvent.postValue(productsInCartEvent.value)
    }

    // The clear-cart dialog's confirm: empty the cart, then add the product again.
    fun clearCartAndInsertProduct(product: Product, shouldOpenDetails: Boolean) {
        // Uses the main dispatcher because the helper sets cartLoadingEvent.value directly.
        viewModelScope.launch(coroutineContextProvider.mainDispatcher + exceptionHandler) {
            ClearCartAndInsertProduct(this@SimpleMenuViewModel, product, shouldOpenDetails).run()
        }
    }

    companion object {
        /**
         * Logs a menu product click with its row and column inside its section: the grid splits
         * the index by layoutType columns, a list (layoutType 1) uses the index as the row.
         */
        @JvmStatic
        fun logProductClick(product: Product, storeId: Int, currencyCode: String?, sectionPosition: Int, adapterPosition: Int?, layoutType: Int) {
            // A null adapterPosition skips logging. For example, adapterPosition 7 and
            // sectionPosition 2 give index 4; with layoutType 3 that logs row 1, column 1.
            val index = adapterPosition?.let { it - sectionPosition - 1 } ?: return
            EventLogger.logSelectMenuProduct(
                product,
                product.menuId.toString(),
                currencyCode,
                if (layoutType == 1) index else index / layoutType,
                if (layoutType == 1) 0 else index % layoutType
            )
        }

        /**
         * Logs a product selection from its index within a section of sectionSize items; nothing
         * is logged when sectionSize is null.
         */
        @JvmStatic
        fun logProductPosition(
            product: Product,
            menuId: Int,
            sectionName: String,
            index: Int,
            sectionSize: Int?,
            maxColumns: Int
        ) {
            sectionSize?.let {
                // Position is counted from the end of the section
                val row = if (maxColumns == 1) sectionSize - (index + 1)
                else (sectionSize - (index + 1)) / maxColumns
                // Example: sectionSize 10, index 2 and maxColumns 3 give a reversed position of 7,
                // so row 2 and column 1; with maxColumns 1 it is row 7, column 0.
                val column = if (maxColumns == 1) 0 else (sectionSize - (index + 1)) % maxColumns
                EventLogger.logSelectMenuProduct(
                    product,
                    menuId.toString(),
                    sectionName,
                    row,
                    column
                )
            }
        }
    }
}
