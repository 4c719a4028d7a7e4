/*
 * Backs the product search screen: it loads search results page by page, tracks the cart, and logs
 * item selection to Firebase Analytics. onSearchQueryChanged fetches a page on the IO dispatcher
 * and appends it to productList. It then restarts a single collector, collectProductAddedToCart,
 * which recombines that list with live cart entries and posts the result through
 * addedProductsEvent. The cart actions (insert, decrement, delete, clear) run through use cases
 * and report back via handleCartCrudOperationState. Every path that reads store requires it to be
 * assigned first.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProductSearchViewModel(
    val storeInteractor: StoreInteractor,
    private val getProductsUseCase: GetProductsUseCase,
    private val insertProductUseCase: InsertProductUseCase,
    private val deleteProductUseCase: DeleteProductUseCase,
    private val decrementProductAmountUseCase: DecrementProductAmountUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<ProductSearchFragmentArgs>(userInteractor, coroutineContextProvider) {

    /**
     * Mutable list shared by onSearchQueryChanged, which appends to it, and the running cart
     * collector, which maps over this same instance.
     */
    val productList = ArrayList<Product>()
    /**
     * Never advanced here; callers set it before requesting a page. The value 1 also selects
     * firstPageLoading over nextPageLoading.
     */
    var currentPage = 1
    val addedProductsEvent = SingleLiveEvent<List<Product>>()
    val firstPageLoading = SingleLiveEvent(false)
    val nextPageLoading = SingleLiveEvent(false)
    val searchResultCount = SingleLiveEvent<Int>()

    /**
     * Must be assigned before any cart, search or logging call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: CartStore
    var searchQuery: String = ""
    val cartProductsCount = SingleLiveEvent<Int>()
    val cartProductsPrice = SingleLiveEvent<Double>()
    /**
     * Holds the one active cart collector, so a new page replaces it rather than adding a second
     * collector.
     */
    private var searchJob: Job? = null
    var categoryId: String? = null
    var pageSize: Int = 0

    fun openProduct(product: Product, openDetails: Boolean) {
        // Products that need no details screen are added straight to the cart with quantity 1. A
        // missing user passes an empty uuid.
        if (!product.shouldOpenProductDetails()) {
            viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                val result = insertProductUseCase.addProductToCart(
                    product,
                    1,
                    null,
                    store,
                    userInteractor.getUser()?.uuid.orEmpty(),
                    store.menuPurpose.orEmpty(),
                    "single"
                )
                handleCartCrudOperationState(result)
            }
        } else {
            // Details navigation goes through the navigation LiveData with the product's menu and
            // row position attached.
            showProcessing()
            val action =
                ProductSearchFragmentDirections.actionProductSearchFragmentToProductDetailsNewFragment(
                    product.id,
                    store,
                    openDetails,
                    product.menuId,
                    product.rowIndex
                )
            navigation.value = action
        }
    }

    fun clearCartAndInsertProduct(product: Product, openDetails: Boolean) {
        // Runs on viewModelScope's default Main dispatcher, so clearCart completes before
        // openProduct launches its own insert coroutine.
        viewModelScope.launch {
            showProcessing()
            clearCartUseCase.clearCart()
            hideProcessing()
            openProduct(product, openDetails)
        }
    }

    fun decrementProductFromCart(product: Product) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            val result = decrementProductAmountUseCase(product, store)
            handleCartCrudOperationState(result)
        }
    }

    fun deleteProductFromCart(product: Product) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            val result = deleteProductUseCase.deleteProduct(product, store)
            handleCartCrudOperationState(result)
        }
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery = query
        // An empty query resets paging and drops accumulated results without fetching or posting
        // anything.
        if (query.isEmpty()) {
            currentPage = 1
            productList.clear()
        } else {
            viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                // For example, currentPage 1 toggles firstPageLoading, while currentPage 3 toggles
                // nextPageLoading. The same check below clears whichever flag was set.
                if (currentPage == 1)
                    firstPageLoading.postValue(true)
                else
                    nextPageLoading.postValue(true)
                // A null categoryId is sent as an empty string, and menuId is always null for
                // search.
                val products = getProductsUseCase.getProducts(
                    store.storeId.toString(),
                    categoryId = categoryId.orEmpty(),
                    searchTerm = query,
                    page = currentPage, isSearch = true, menuId = null
                )
                // Results accumulate across pages in one list, which is cleared only by an empty
                // query. Results of a query that is no longer current are dropped.
                withContext(Dispatchers.Main) {
                    // The query captured at launch is compared with the latest one; typing "app"
                    // then "apple" discards the "app" page. The loading flag below is still
                    // cleared, because this return only leaves the withContext block.
                    if (query != searchQuery) return@withContext
                    productList.addAll(products)
                    // Reports the size of this page only, not the accumulated total.
                    searchResultCount.postValue(products.size)
                    // The old collector is cancelled before the replacement starts, so only one
                    // keeps posting merged results.
                    searchJob?.cancel()
                    searchJob =
                        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
                            collectProductAddedToCart(productList)
                        }
                }
                if (currentPage == 1)
                    firstPageLoading.postValue(false)
                else
                    nextPageLoading.postValue(false)
            }
        }
    }

    /**
     * Suspends for as long as the flow emits, so it should be launched in its own coroutine.
     */
    suspend fun collectCartProductsCount() {
        // Collects in the caller's coroutine, so it stops when the caller's scope ends.
        storeInteractor.getStoreUpdates().collect {
            cartProductsCount.postValue(it)
        }
    }

    /**
     * Like the count collector, it suspends until the flow ends or the caller is cancelled.
     */
    suspend fun collectCartProductsPrice() {
        storeInteractor.getFavoriteStores().collect {
            cartProductsPrice.postValue(it)
        }
    }

    /**
     * Asynchronously collect product data from the repository and post
     * the result with the products and their cart information.
     *
     * @param products The list of products to be combined with cart information.
     */
    private suspend fun collectProductAddedToCart(products: List<Product>) {
        // distinctUntilChanged skips a cart emission equal to the previous one, avoiding a repost
        // of identical lists.
        storeInteractor.getStoreSearchResults().distinctUntilChanged().collect { cartProducts ->
            // Map products to include cart information
            val productsList = products.map { product ->
                // Step 1: Filter cart information for each product
                val cartInfoList = cartProducts.filter {
                    // Store ids are compared as strings, so entries from other stores for the same
                    // product id are ignored.
                    it.productId == product.id &&
                            store.storeId.toString() == it.storeId
                }

                // Step 2: Retrieve the quantity
                val combinedQuantity = cartInfoList.sumOf { it.quantity }
                // Quantities of matching entries are summed; two entries of 2 and 3 give
                // cartQuantity 5 with isAddedToCart true.
                if (cartInfoList.isNotEmpty()) {
                    product.copy(
                        cartQuantity = combinedQuantity,
                        maximumOrderQuantity = product.maximumOrderQuantity,
                        isAddedToCart = true
                    )
                } else {
                    // Products with no matching entry are reset explicitly, which clears flags
                    // left over from an earlier emission.
                    product.copy(
                        cartQuantity = 0,
                        isAddedToCart = false
                    )
                }
            }
            withContext(Dispatchers.Main) {
                Timber.d("Posting products: ${productsList.size} items, cart updated")
                addedProductsEvent.postValue(productsList)
                // Hides the indicator shown by openProduct or clearCartAndInsertProduct once
                // merged results arrive.
                hideProcessing()
            }
        }
    }

    fun logSelectItem(product: Product?, position: Int) {
        val affiliation = store.vendorId
        val currency = store.currencyCode

        val bundle = Bundle()
        val item = FirebaseHelper.ItemModel().apply {
            // A null product yields the string "null" here, because toString is called on a
            // nullable value.
            itemId = product?.id.toString()
            itemName = (product?.analyticsName ?: product?.name)?.let { truncateText(it) }
            // With no product, the price falls back to 0.0 and no category is set.
            price = product?.price ?: 0.0
            product?.let { itemCategory = it.categoryId }
            this.affiliation = affiliation
            // Encodes the position as "row,column" with the column fixed at 0; position 4 becomes
            // "4,0".
            this.position = "$position,0"
        }
        bundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, arrayOf(
                FirebaseHelper.toItemBundle(item)
            )
        )
        // Add currency to the event parameters if available
        currency?.let { bundle.putString(FirebaseAnalytics.Param.CURRENCY, it) }
        // These fixed values identify the event as coming from the search product list.
        bundle.putString("item_type", "product")
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Search product")
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "product-search")
        bundle.putString("collection_type", "single_item")

        // Log the event to Firebase Analytics
        FirebaseHelper.logEvent(
            bundle,
            FirebaseAnalytics.Event.SELECT_ITEM
        )
    }

}
