/*
 * Keeps the product list for one store screen. Pages of products are fetched per sub-category,
 * cached in productMetaDataList, and re-emitted with each item's cart quantity through
 * cartProducts. getProducts chooses between the cache and a new page request, then hands the
 * resulting list to getProductAddedToCart. That method cancels any earlier cart observer and
 * starts one that re-maps the list on every distinct cart emission. Cart edits run the use cases
 * on the IO dispatcher and pass their result to handleCartCrudOperationState.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProductsViewModel(
    val storeInteractor: StoreInteractor,
    val getProductsUseCase: GetProductsUseCase,
    val insertProductUseCase: InsertProductUseCase,
    private val deleteProductUseCase: DeleteProductUseCase,
    private val decrementProductAmountUseCase: DecrementProductAmountUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<ProductsFragmentArgs>(userInteractor, coroutineContextProvider) {
    /**
     * The one coroutine that watches the cart for the list currently shown. Each
     * getProductAddedToCart call replaces it, so older lists stop being re-posted.
     */
    private var cartJob: Job? = null
    /**
     * Sent as menuId with every page request. Changing it leaves cached sub-categories as they
     * are, so a forceApiCall is needed before the cache reflects it.
     */
    var menuFilterId: Int? = null

    val cartProductsCount = SingleLiveEvent<Int>()
    val cartProductsPrice = SingleLiveEvent<Double>()
    val cartProducts = SingleLiveEvent<List<Product>>()

    /**
     * Holds one entry per requested sub-category. An entry collects the loaded pages and is reused
     * when that sub-category is requested again without forceApiCall or loadMore.
     */
    val productMetaDataList = arrayListOf<ProductMetaData>()

    val subCategories = SingleLiveEvent<List<StoreSubCategory>>()
    /**
     * Posted with the size of the page just fetched, not the total of all pages held for the
     * sub-category.
     */
    val totalProductsCount = SingleLiveEvent<Int>()
    val isLoadingNextPage = SingleLiveEvent<Boolean>()
    val isLoading = SingleLiveEvent<Boolean>()
    /**
     * The sub-category of the latest getProducts call. It is compared when a response arrives, so
     * results for a sub-category the user has left are dropped.
     */
    private var selectedSubCategoryId: String? = null


    var hasPendingCartUpdate = false
    /**
     * Reads the selection flags on subCategories, not selectedSubCategoryId. It falls back to the
     * first sub-category and returns null when the list is unset or empty.
     */
    fun getSelectedSubCategoryId(): String? {
        return subCategories.value?.firstOrNull { category -> category.isSelected }?.id ?: subCategories.value?.firstOrNull()?.id
    }

    fun getProducts(categoryId: String, subCategoryId: String, forceApiCall: Boolean = false, loadMore: Boolean = false) {
        selectedSubCategoryId = subCategoryId
        val cachedProducts = productMetaDataList.firstOrNull { it.subCategoryId == subCategoryId }
        // On a cache hit no request is made; only the cart observer is restarted for the cached
        // list.
        if (cachedProducts != null && !forceApiCall && !loadMore) {
            isLoading.postValue(true)
            getProductAddedToCart(cachedProducts.products)
            return
        }

        // Example: a first call for sub-category "A" creates an entry at page 1. A later call with
        // loadMore moves it to page 2, and that response is appended. A call with forceApiCall
        // resets it to page 1 with an empty list. With no entry, loadMore and forceApiCall both
        // start at page 1.
        val productsMetaDataForGivenSubCat = productMetaDataList.firstOrNull { it.subCategoryId == subCategoryId }?.apply {
            if (forceApiCall) {
                page = 1
                products = arrayListOf()
                isLastPage = false
            } else if (loadMore && !isLastPage) {
                page += 1
            }
        } ?: ProductMetaData(categoryId = categoryId, subCategoryId = subCategoryId).also { productMetaDataList.add(it) }

        // No request is made once the entry is marked as the last page.
        if (productsMetaDataForGivenSubCat.isLastPage) return

        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            // Page 1 drives the full-screen loading flag and later pages drive the next-page flag.
            // The same test picks which flag is cleared after the response.
            if (productsMetaDataForGivenSubCat.page == 1)
                isLoading.postValue(true)
            else
                isLoadingNextPage.postValue(true)
            val productsList = getProductsUseCase.getProducts(
                store.storeId.toString(),
                productsMetaDataForGivenSubCat.categoryId,
                productsMetaDataForGivenSubCat.subCategoryId,
                page = productsMetaDataForGivenSubCat.page,
                menuId = menuFilterId
            )
            // Results for a sub-category that is no longer selected are discarded
            if (subCategoryId == selectedSubCategoryId) {
                totalProductsCount.postValue(productsList.size)

                // The response is appended to the entry's list, so the cart observer started next
                // maps every page loaded so far.
                productsMetaDataForGivenSubCat.products.addAll(productsList)
                getProductAddedToCart(productsMetaDataForGivenSubCat.products)
                if (productsMetaDataForGivenSubCat.page == 1)
                    isLoading.postValue(false)
                else
                    isLoadingNextPage.postValue(false)
            } else {
                // Removing the entry means that returning to this sub-category triggers a fresh
                // page-1 request instead of reusing a partial cache.
                productMetaDataList.removeIf { it.subCategoryId == subCategoryId }
            }
        }
    }

    fun addToCart(product: Product, isInStore: Boolean) {
        // Products that need the details screen are not added directly; only the others get a
        // quantity of 1 inserted.
        if (!product.shouldOpenProductDetails()) {
            viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                // A missing user uuid or menu purpose is sent as an empty string.
                handleCartCrudOperationState(
                    insertProductUseCase.addProductToCart(
                        product, 1, null, store, userInteractor.getUser()?.uuid.orEmpty(), menuPurpose = store.menuPurpose.orEmpty(), orderType = "single"
                    )
                )
            }
        } else {
            // Opens the details screen with the product's menu and grid position instead of
            // changing the cart.
            navigation.value = ProductsFragmentDirections.actionStoreProductsFragmentToProductDetailsNewFragment(product.id, store, isInStore, menuId = product.menuId, rowIndex = product.rowIndex, columnIndex = product.columnIndex)
        }
    }

    fun decrementProductAmount(product: Product) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            handleCartCrudOperationState(decrementProductAmountUseCase(product, store))
        }
    }

    fun deleteProductFromCart(product: Product) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            handleCartCrudOperationState(deleteProductUseCase.deleteProduct(product, store))
        }
    }

    fun clearCartAndInsertProduct(product: Product, isInStore: Boolean) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            // The clear finishes before addToCart runs, so the new product is not removed by it.
            // addToCart then starts its own coroutine for the insert.
            showProcessing()
            clearCartUseCase.clearCart()
            hideProcessing()
            addToCart(product, isInStore)
        }
    }

    fun getCartProductsCountLiveData() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            // Collection runs until viewModelScope is cancelled, and each call starts another
            // collector.
            storeInteractor.getStoreUpdates().collect {
                cartProductsCount.postValue(it)
            }
        }
    }

    fun getCartProductsPriceLiveData() {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            // Each emission is posted unchanged to cartProductsPrice.
            storeInteractor.getFavoriteStores().collect {
                cartProductsPrice.postValue(it)
            }
        }
    }

    /**
     * Must be assigned before any page request, cart edit or cart observer runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var store: CartStore

    // Re-posts the given products with their cart state whenever the cart changes
    fun getProductAddedToCart(products: List<Product>) {
        // Cancelling first keeps a single observer alive, so emissions for a previous list cannot
        // overwrite cartProducts with stale items.
        cartJob?.cancel()
        cartJob = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            // distinctUntilChanged skips re-mapping when a cart emission equals the previous one.
            storeInteractor.getStoreSearchResults().distinctUntilChanged().collect { cart ->
                withContext(Dispatchers.Main) {

                    val updatedProducts = products.map { product ->
                        val cartProductsForGivenStore = cart.filter { it.productId == product.id && store.storeId.toString() == it.storeId }

                        if (cartProductsForGivenStore.isNotEmpty()) {
                            // Example: entries of quantity 2 and 3 for the same product and store
                            // give cartQuantity 5 and isAddedToCart true.
                            val totalQuantity: Int = cartProductsForGivenStore.sumOf { it.quantity }
                            val maximumOrderQuantity = product.maximumOrderQuantity
                            product.copy(isAddedToCart = true, cartQuantity = totalQuantity, maximumOrderQuantity = maximumOrderQuantity)
                        } else {
                            // A product with no matching entry is reset to 0, so an item removed
                            // from the cart stops showing a quantity.
                            product.copy(isAddedToCart = false, cartQuantity = 0)
                        }
                    }
                    Timber.d("Posting products: ${updatedProducts.size} items, cart updated")
                    cartProducts.postValue(updatedProducts)
                    hideProcessing()
                }
            }
        }
    }

    // Paging state of the products loaded for one sub-category
    data class ProductMetaData(
        var products: ArrayList<Product> = arrayListOf(),
        val categoryId: String,
        val subCategoryId: String,
        var page: Int = 1,
        var isLastPage: Boolean = false,
    )
}
