/*
 * Drives the cart screen by turning stored cart products into a priced checkout response, a
 * promotion and analytics events, and by posting results to the view through LiveData and
 * navigation. loadCart starts two coroutines, one feeding cartPriceLiveData and one collecting
 * store updates through observeProductsQuantity. The first update of a load calls
 * getProductFromCart at once, and later updates are debounced through cartDebouncer.
 * getProductFromCart fetches the promotion, runs checkout, posts the response and logs Firebase
 * and Pushwoosh events. checkout stores checkoutRequest, and goToCheckout needs that stored
 * request before it can navigate.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.IncrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionSummaryUseCase
import get.dukan.grocerydelivery.app.presentation.util.ActionDebouncer
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase

/**
 * Quantity changes go to the use cases on the IO context, and reads of the cart go through
 * storeInteractor; BaseViewModel supplies navigation, exceptionHandler and the processing calls.
 */
class CartViewModel(
    val deleteProductItemUseCase: DeleteProductItemUseCase,
    val getPromotionSummaryUseCase: GetPromotionSummaryUseCase,
    val checkoutUseCase: CheckoutUseCase,
    val incrementProductItemAmountUseCase: IncrementProductItemAmountUseCase,
    val decrementProductItemAmountUseCase: DecrementProductItemAmountUseCase,
    clearCartUseCase: ClearCartUseCase,
    val updateMaximumOrderQuantityUseCase: UpdateMaximumOrderQuantityUseCase,
    userInteractor: UserInteractor,
    val storeInteractor: StoreInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    /**
     * Read by checkout for the promotion id and BIN numbers; when null, no promotion id and an
     * empty BIN list are sent.
     */
    var appliedPromotion: Promotion? = null
    /**
     * Passed unchanged to checkoutUseCase.
     */
    var canCheckout: Boolean? = null
    /**
     * Holds the store-updates collector so that a later observeProductsQuantity or onCleared can
     * cancel it.
     */
    var cartJob: Job? = null
    /**
     * Set by every checkout call, and read by goToCheckout as the navigation argument.
     */
    var checkoutRequest: CheckoutRequest? = null

    val productsLiveData = SingleLiveEvent<List<ProductEntity>>(emptyList())
    val checkoutErrorProductsLiveData = SingleLiveEvent<List<CheckoutErrorProduct>>(emptyList())

    val storeNameLiveData = SingleLiveEvent<String>()
    val storeImageUrlLiveData = SingleLiveEvent<String>()
    val promotionDescriptionLiveData = SingleLiveEvent<String>()
    val itemLinesLiveData = SingleLiveEvent<List<ItemLine>>(emptyList())
    val checkoutResponseLiveData = SingleLiveEvent<CheckoutResponse>()
    val checkoutSummaryLiveData = SingleLiveEvent<CheckoutResponse>()
    val storeMissingLiveData = SingleLiveEvent<Boolean>()
    val cartPriceLiveData = SingleLiveEvent<Double>()
    val promotionLiveData = SingleLiveEvent<Promotion>()
    val prizeCampaignLiveData = SingleLiveEvent<Any>()

    /**
     * Written inside the IO collector and reset by loadCart, so it is read and written on more
     * than one thread.
     */
    @Volatile
    var isFirstLoad = true

    // reloads the cart once quantity changes have settled
    val cartDebouncer = ActionDebouncer(CartActionFunction(this, 2))

    // runs the checkout for the given products and keeps the request for navigation
    suspend fun checkout(products: List<ProductEntity>): CheckoutResponse {
        // May be null; it is passed through to the use case as is.
        val cartStore = storeInteractor.getCart()
        val promotionId = appliedPromotion?.id
        val binNumbers = appliedPromotion?.binNumbers ?: emptyList()
        val checkout = checkoutUseCase(
            products = products,
            promotionId = promotionId,
            binNumbers = binNumbers,
            cartStore = cartStore,
            canCheckout = canCheckout
        )
        // Kept so that goToCheckout can navigate with the same request that produced the response.
        checkoutRequest = checkout.request
        return checkout.response
    }

    suspend fun getPromotionIfAny(): PromotionSummary? {
        // With no cart, it returns null and posts nothing to the promotion LiveData.
        val cartStore = storeInteractor.getCart() ?: return null
        val promotionSummary = getPromotionSummaryUseCase.getPromotionSummary(cartStore.storeId.toString())
        promotionDescriptionLiveData.postValue(promotionSummary.promotionDescription)
        promotionLiveData.postValue(promotionSummary.promotion)
        return promotionSummary
    }

    /**
     * Full cart refresh: products, then promotion, then checkout, then posting the response, then
     * analytics. The order matters because checkout reads the promotion state and the analytics
     * use the response.
     */
    fun getProductFromCart() {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            // first() takes one snapshot of the product list and does not keep observing.
            val products = storeInteractor.getStoreSearchResults().first()
            // An empty cart is reported as a missing store, and checkout and logging are skipped.
            if (products.isEmpty()) {
                storeMissingLiveData.postValue(true)
                hideProcessing()
                return@launch
            }
            // The returned summary gives the offer header text logged below.
            val promotionSummary = getPromotionIfAny()
            // The same response feeds both response LiveData fields and the item lines.
            val response = checkout(products)
            checkoutResponseLiveData.postValue(response)
            checkoutSummaryLiveData.postValue(response)
            response.totalPay
            itemLinesLiveData.postValue(response.itemLines)

            val cartStore = storeInteractor.getCart()
            // Taken from productsLiveData, not from the products list fetched above, so the
            // analytics reflect the last value posted by the collector.
            val cartProducts = productsLiveData.value
            val customerUuid = userInteractor.getUser()?.uuid
            // A non-null summary always wins, even when its description is null (giving ""). The
            // LiveData value is used only when there is no summary, which happens when there is no
            // cart. For example, a summary with a null description gives "", even if the LiveData
            // already holds "10% off".
            val offerHeaderText =
                promotionSummary?.let { it.promotionDescription ?: "" } ?: promotionDescriptionLiveData.value ?: ""

            // one analytics item per product, variant, option and nested option
            val items = ArrayList<Bundle>()
            // index is the product's position in the cart list and becomes item_row_index for the
            // product and for all of its children; the column index is always 0.
            cartProducts?.forEachIndexed { index, product ->
                val productBundle = Bundle()
                productBundle.putString("item_id", product.productId)
                productBundle.putString("item_name", product.name)
                productBundle.putString("item_type", "product")
                productBundle.putInt("item_row_index", index)
                productBundle.putInt("item_column_index", 0)
                productBundle.putDouble("price", product.price)
                productBundle.putDouble("price_after_discount", product.priceAfterDiscount)
                productBundle.putInt("quantity", product.quantity)
                productBundle.putString("meta__category_id", product.categoryId)
                productBundle.putString("meta__menu_id", cartStore?.menuId)
                productBundle.putString("meta__status", product.status)
                items.add(productBundle)

                val variantBundle = Bundle()
                variantBundle.putString("item_id", product.variantId)
                variantBundle.putString("item_name", product.variantName)
                variantBundle.putString("item_type", "product_variant")
                variantBundle.putInt("item_row_index", index)
                variantBundle.putInt("item_column_index", 0)
                variantBundle.putDouble("price", product.price)
                variantBundle.putDouble("price_after_discount", product.priceAfterDiscount)
                // For variants and options, meta__category_id carries the parent productId, which
                // ties the child rows to their product.
                variantBundle.putString("meta__category_id", product.productId)
                items.add(variantBundle)

                for (optionGroup in product.optionGroups) {
                    for (option in optionGroup.options) {
                        val optionBundle = Bundle()
                        optionBundle.putString("item_id", option.optionId)
                        optionBundle.putString("item_name", option.optionName)
                        optionBundle.putString("item_type", "product_option")
                        optionBundle.putInt("item_row_index", index)
                        optionBundle.putInt("item_column_index", 0)
                        optionBundle.putDouble("price", option.optionPrice)
                        optionBundle.putString("meta__category_id", product.productId)
                        items.add(optionBundle)

                        // Nested options are flattened to the same "product_option" type as their
                        // parent option, with the same row index.
                        for (nestedOptionGroup in option.nestedOptionGroups) {
                            for (nestedOption in nestedOptionGroup.options) {
                                val nestedOptionBundle = Bundle()
                                nestedOptionBundle.putString("item_id", nestedOption.optionId)
                                nestedOptionBundle.putString("item_name", nestedOption.optionName)
                                nestedOptionBundle.putString("item_type", "product_option")
                                nestedOptionBundle.putInt("item_row_index", index)
                                nestedOptionBundle.putInt("item_column_index", 0)
                                nestedOptionBundle.putDouble("price", nestedOption.optionPrice)
                                nestedOptionBundle.putString("meta__category_id", product.productId)
                                items.add(nestedOptionBundle)
                            }
                        }
                    }
                }
            }

            // Top-level view_cart parameters. customer_to_pay is added only when the response has
            // it, and the items list is attached as parcelables.
            val bundle = Bundle()
            bundle.putString("currency", cartStore?.currencyCode)
            bundle.putDouble("value", response.totalPay)
            // A null storeId becomes the text "null" here.
            bundle.putString("store_id", cartStore?.storeId.toString())
            bundle.putDouble("summary__total_pay", response.totalPay)
            response.customerToPay?.let { bundle.putDouble("summary__customer_to_pay", it) }
            bundle.putDouble("summary__items_total", response.itemsTotal)
            bundle.putBoolean("summary__min_amount_reached", response.hasReachedMinOrderAmount)
            bundle.putString("summary__cart_offer_header_text", offerHeaderText)
            bundle.putParcelableArrayList("items", items)

            // Built only for the debug log below; the logged event uses the bundle.
            val itemsText = items.joinToString(transform = { it.toString() })
            Timber.Forest.d(
                ("\n\t\t\t\tLogging viewCartEvent with params:\n\t\t\t\tcurrency: ${cartStore?.currencyCode}" +
                        "\n\t\t\t\tvalue: ${response.totalPay}\n\t\t\t\tstore_id: ${cartStore?.storeId}" +
                        "\n\t\t\t\tsummary__total_pay: ${response.totalPay}" +
                        "\n\t\t\t\tsummary__customer_to_pay: ${response.customerToPay}" +
                        "\n\t\t\t\tsummary__items_total: ${response.itemsTotal}" +
                        "\n\t\t\t\tsummary__min_amount_reached: ${response.hasReachedMinOrderAmount}" +
                        "\n\t\t\t\tsummary__cart_offer_header_text: $offerHeaderText" +
                        "\n\t\t\t\titems: $itemsText\n\t\t\t").trimIndent()
            )
            FirebaseLogger.logEvent(bundle, "view_cart")

            val vendorId = cartStore?.vendorId
            val vendorName = cartStore?.vendorAnalyticsName
            val storeId = cartStore?.storeId
            val storeName = cartStore?.storeName
            // Sum of quantities; for example, products with quantities 2 and 3 give 5. It is null
            // only when the LiveData value is null.
            val totalItems = cartProducts?.let { it.sumOf { product -> product.quantity } }
            val orderTotal = response.totalPay.toString()
            // Each Pushwoosh tag is added only when its value is non-null, except order_total,
            // which is always sent as the text of totalPay (for example "12.5").
            val tagsBuilder = TagsBundle.Builder()
            if (customerUuid != null) {
                tagsBuilder.putString("customer_uuid", customerUuid)
            }
            if (vendorId != null) {
                tagsBuilder.putString("vendor_id", vendorId)
            }
            if (vendorName != null) {
                tagsBuilder.putString("vendor_name", vendorName)
            }
            if (storeId != null) {
                tagsBuilder.putInt("store_id", storeId)
            }
            if (storeName != null) {
                tagsBuilder.putString("store_name", storeName)
            }
            if (totalItems != null) {
                tagsBuilder.putInt("total_items", totalItems)
            }
            tagsBuilder.putString("order_total", orderTotal)
            InAppManager.getInstance().postEvent("mobile_customer_view_cart", tagsBuilder.build())
            Timber.d("pushwoosh view cart event logged")

            prizeCampaignLiveData.postValue(response.prizeCampaign)
            // A response without errors clears the error list instead of keeping the old one.
            checkoutErrorProductsLiveData.postValue(response.errors?.products ?: emptyList())
            hideProcessing()
        }.also {
            // Runs as soon as the launch is scheduled, dropping any pending debounced run because
            // a full refresh has just been started.
            cartDebouncer.handler.removeCallbacks(cartDebouncer.debounceRunnable)
        }
    }

    /**
     * With no cart, posts storeMissingLiveData and starts no collector.
     */
    fun observeProductsQuantity() {
        storeInteractor.getCart()?.let {
            storeNameLiveData.postValue(it.storeName ?: "")
            storeImageUrlLiveData.postValue(it.storeImgUrl ?: "")
            // Cancels any earlier collector so that repeated calls never leave two collectors
            // posting at once.
            cartJob?.cancel()
            cartJob = viewModelScope.launch(coroutineContextProvider.io) {
                // distinctUntilChanged skips repeated equal values, and collectLatest cancels the
                // block still running for the previous value when a new one arrives.
                storeInteractor.getStoreUpdates().distinctUntilChanged().collectLatest {
                    val products = storeInteractor.getStoreSearchResults().first()
                    productsLiveData.postValue(products)
                    if (isFirstLoad) {
                        // The first emission after loadCart refreshes at once, so the screen fills
                        // without the debounce delay.
                        getProductFromCart()
                    } else {
                        cartDebouncer.handler.removeCallbacks(cartDebouncer.debounceRunnable)
                        // Each later emission moves the pending run 1000 ms ahead. For example,
                        // three changes 300 ms apart lead to one run 1000 ms after the third.
                        cartDebouncer.handler.postDelayed(cartDebouncer.debounceRunnable, 1000L)
                    }
                    isFirstLoad = false
                }
            }
        } ?: storeMissingLiveData.postValue(true)
    }

    /**
     * With an error and a response, the promotion and checkout are re-run on IO before navigating,
     * and navigation is posted because it happens off the main thread. Without an error, it
     * navigates at once with the given response. A null response does nothing.
     */
    fun goToCheckout(checkoutResponse: CheckoutResponse?, checkoutError: Boolean) {
        if (checkoutError && checkoutResponse != null) {
            viewModelScope.launch(coroutineContextProvider.io) {
                val products = storeInteractor.getStoreSearchResults().first()
                try {
                    getPromotionIfAny()
                    val response = checkout(products)
                    // Uses the request stored by the checkout call just above.
                    checkoutRequest?.let {
                        navigation.postValue(
                            CartFragmentDirections.actionCartFragmentToCheckoutFragment(it, response)
                        )
                    }
                } catch (e: Exception) {
                    // a failed refresh falls back to the response that was passed in
                    checkoutRequest?.let {
                        navigation.postValue(
                            CartFragmentDirections.actionCartFragmentToCheckoutFragment(it, checkoutResponse)
                        )
                    }
                }
            }
            // Keeps the error path from also running the direct navigation below.
            return
        }
        if (checkoutResponse != null) {
            val request = checkoutRequest
            if (request != null) {
                // Set directly rather than posted, so this path must run on the main thread.
                navigation.value =
                    CartFragmentDirections.actionCartFragmentToCheckoutFragment(
                        request,
                        checkoutResponse
                    )
            }
        }
    }

    fun goToStoreDetails() {
        val storeId = storeInteractor.getCart()?.storeId
        val products = productsLiveData.value
        // A menu id is passed only when all products share one menu; distinctBy leaves one entry,
        // and singleOrNull returns it. With two menus, or with no products, it is null and becomes
        // the text "null", as a null storeId does.
        val menuId =
            if (products.isNullOrEmpty())
                null
            else
                products.distinctBy { it.menuId }
                    .singleOrNull()?.menuId
        navigation.value =
            CartFragmentDirections.actionCartFragmentToStoreDetailsFragment(
                storeId.toString(),
                menuId.toString()
            )
    }

    // starts observing the cart price and quantities
    fun loadCart() {
        // Collects for as long as the flow keeps emitting, posting each value as the cart price.
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            storeInteractor.getFavoriteStores().collect { price ->
                cartPriceLiveData.postValue(price)
            }
        }
        // Reset before observing, so the first update of this load triggers an immediate refresh.
        isFirstLoad = true
        observeProductsQuantity()
    }

    fun getCartProductsCountLiveData() {
        viewModelScope.launch(coroutineContextProvider.io) {
            // Only the first emitted value is taken; a flow that completes without emitting gives
            // 0.
            val count = storeInteractor.getStoreUpdates().firstOrNull()
            withContext(Dispatchers.Main) {
                // NYBus is posted on Main, with the count sent as text on the "UPDATE_CART"
                // channel.
                NYBus.get().post((count ?: 0).toString(), "UPDATE_CART")
            }
        }
    }

    fun incrementProductAmountByItemId(product: ProductEntity, position: Int) {
        viewModelScope.launch(coroutineContextProvider.io) {
            // The cart is read twice, once as the cart itself and once for its menuPurpose; the
            // user uuid may be null.
            val state = incrementProductItemAmountUseCase(
                product,
                storeInteractor.getCart(),
                userInteractor.getUser()?.uuid,
                storeInteractor.getCart()?.menuPurpose,
                "single",
                position
            )
            // Every quantity change ends in handleCartCrudOperationState with the state returned
            // by its use case.
            handleCartCrudOperationState(state)
        }
    }

    fun decrementProductAmount(product: ProductEntity, position: Int) {
        viewModelScope.launch(coroutineContextProvider.io) {
            // A cart must exist when this runs, because getCart() is forced non-null.
            val state = decrementProductItemAmountUseCase(product, storeInteractor.getCart()!!, position)
            handleCartCrudOperationState(state)
        }
    }

    fun removeItemByItemId(product: ProductEntity, position: Int) {
        viewModelScope.launch(coroutineContextProvider.io) {
            // As with decrement, the cart must be present at call time.
            val state = deleteProductItemUseCase(product, storeInteractor.getCart()!!, position)
            handleCartCrudOperationState(state)
        }
    }

    fun updateMaxQtyAllowed(product: ProductEntity, maxQty: Int) {
        viewModelScope.launch(coroutineContextProvider.io) {
            val productId = product.productId
            // Goes straight to the use case's repository with the product id and the new limit;
            // nothing is posted afterwards.
            updateMaximumOrderQuantityUseCase.productRepository.updateMaximumOrderQuantity(maxQty, productId)
        }
    }

    // opens promo code dialog
    fun goToPromoCodeDialog() {
        val storeId = storeInteractor.getCart()?.storeId
        // A missing cart sends the text "null" as the store id.
        navigation.value =
            CartFragmentDirections.actionCartFragmentToPromoCodeDialogFragment(storeId.toString())
    }

    // stops observing the cart quantities
    override fun onCleared() {
        // Only the store-updates collector is cancelled here; the price collector started in
        // loadCart is not held in a field.
        cartJob?.cancel()
    }
}
