/*
 * Loads one product's details for the details screen and adds that product to the cart with a
 * chosen quantity. loadInput must run first, because it stores the lateinit cartStore that
 * addProductToCart reads. It then fetches the product, checks the cart for matching entries, and
 * posts the product with a starting quantity of 1. addProductToCart sends the product, the current
 * quantity, the note and the store's menu purpose to the insert use case.
 * clearCartAndInsertProduct empties the cart before doing the same. All work runs on the IO
 * dispatcher with the base class's exception handler.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import kotlinx.coroutines.flow.first
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * View Model class to share the product information.
 *
 * @property productEvent Get product detail on update of the response from server.
 */
class ProductDetailsNewViewModel constructor(
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val insertProductUseCase: InsertProductUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val storeInteractor: StoreInteractor,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<ProductDetailsNewFragmentArgs>(
    userInteractor, coroutineContextProvider
) {

    val productEvent = SingleLiveEvent<Product>()

    /**
     * Quantity update event.
     */
    val quantityLiveData = MutableLiveData(1)
    lateinit var cartStore: CartStore
    /**
     * This is the total quantity of this product already in the cart. For example, two entries
     * with quantities 2 and 3 give 5. It is assigned only when the product is found in the cart.
     */
    var cartQuantity: Int = 0
    val navigateUpEvent = SingleLiveEvent<Any>()

    fun loadInput(input: ProductDetailsNewFragmentArgs) {
        // The block runs on the IO dispatcher, so LiveData updates use postValue, which may be
        // called off the main thread.
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            cartStore = input.cartStore
            val storeId = cartStore.storeId
            val productId = input.productId
            val vendorId = cartStore.vendorId
            val currencyCode = cartStore.currencyCode
            val menuId = input.menuId
            showProcessing()
            val productDetails = getProductDetailsUseCase.getProductDetails(
                productId, storeId.toString(), vendorId, currencyCode, menuId
            )
            // The cart as it is now is read once, then searched.
            val cartProduct = storeInteractor.getStoreSearchResults().first()
                .find { it.productId == productId }
            // Both branches post the same details and reset the quantity to 1. They differ only in
            // whether cartQuantity is recomputed.
            if (cartProduct == null) {
                productEvent.postValue(productDetails)
                quantityLiveData.postValue(1)
                hideProcessing()
            } else {
                // Sum the quantities of every cart entry holding this product
                val cartProductList = storeInteractor.getStoreSearchResults().first()
                    .filter { it.productId == productId }
                cartQuantity = cartProductList.map { it.quantity }.sum()
                productEvent.postValue(productDetails)
                quantityLiveData.postValue(1)
                hideProcessing()
            }
        }
    }

    /**
     * Adds product to the user shopping cart.
     *
     * @param product
     * @param note
     */
    fun addProductToCart(product: Product?, note: String?) {
        viewModelScope.launch(
            coroutineContextProvider.ioDispatcher + exceptionHandler
        )
        {
            // A null LiveData value falls back to a quantity of 1.
            val updatedQuantity: Int = quantityLiveData.value ?: 1
            // When there is no user or no menu purpose, the use case receives empty strings for
            // these values.
            val userId = userInteractor.getUser()?.uuid
            val menuPurpose = cartStore.menuPurpose
            val crudOperationState = insertProductUseCase.addProductToCart(
                product!!,
                updatedQuantity,
                note,
                cartStore,
                userId.orEmpty(),
                menuPurpose.orEmpty(),
                "single"
            )
            // The outcome of the insert is passed to the base class's handler.
            handleCartCrudOperationState(crudOperationState)
        }
    }

    /**
     * Clears current cart and inserts new product to it.
     *
     * @param product
     * @param note
     */
    fun clearCartAndInsertProduct(product: Product?, note: String?) {
        viewModelScope.launch(
            coroutineContextProvider.ioDispatcher + exceptionHandler
        ) {
            showProcessing()
            // addProductToCart is called only after clearCart returns, so the insert is requested
            // after the cart has been emptied.
            clearCartUseCase.clearCart()
            hideProcessing()
            // addProductToCart launches its own coroutine, so this coroutine finishes without
            // waiting for the insert to complete.
            addProductToCart(product, note)
        }
    }

}
