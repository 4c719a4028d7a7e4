/*
 * Backs the checkout screen. It turns checkout responses and the current cart into SingleLiveEvent
 * values that the fragment observes. User actions (address, card, free-trial and cashback changes)
 * edit the shared mutable checkoutRequest and re-run checkoutUseCase, and each result goes back
 * through updateCheckoutLiveDataState. placeOrder copies the payment details onto the same
 * request, places the order, logs place_order and then navigates to the payment screen or the
 * order-placed screen. The begin_checkout Firebase event and the pushwoosh checkout event are sent
 * at most once per instance, guarded by beginCheckoutLogged.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod
import get.dukan.grocerydelivery.app.domain.model.unlimited.MinOrderBanner
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSupportPage
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity.Companion.getCumulativeQuantity
import android.location.Location
import androidx.navigation.NavDirections
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutResponse
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CreditCardSelected
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentRequest
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds no screen state of its own beyond the fields below. Cart data and the cart store come from
 * storeInteractor, new checkout totals from checkoutUseCase, and the order itself from
 * placeOrderUseCase's orderRepository.
 */
class CheckoutViewModel constructor(
    internal val storeInteractor: StoreInteractor,
    val savedAddressUseCase: GetSavedAddressUseCase,
    val saveAddressUseCase: SaveAddressUseCase,
    private val savedAddressLabelUseCase: GetSavedAddressLabelUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    internal val farAwayAddressUseCase: IsFarAwayAddressUseCase,
    private val paymentSessionUseCase: InitiatePaymentSessionUseCase,
    userInteractor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<CheckoutFragmentArgs>(userInteractor, coroutineContextProvider) {

    /**
     * Latest cart list emitted by storeInteractor. It is reassigned on every emission while an
     * updateCheckoutLiveDataState collector runs.
     */
    val cartItems = SingleLiveEvent<List<ProductEntity>>(emptyList())
    val itemLines = SingleLiveEvent<List<ItemLine>>(emptyList())
    /**
     * Empty string means the response reported no delivery-address error. The same holds for
     * cashbackError.
     */
    val deliveryAddressError = SingleLiveEvent<String>("")
    val cashbackError = SingleLiveEvent<String>("")
    /**
     * True when the request has no addressId. This is refreshed only while checkoutRequest is
     * non-null.
     */
    val addressIdMissing = SingleLiveEvent<Boolean>(false)

    val customerName = SingleLiveEvent<String>("")
    val addressDescription = SingleLiveEvent<String>("")
    val paymentMethods = SingleLiveEvent<List<CheckoutPaymentMethod>>(emptyList())
    /**
     * Never set in this class; the fragment may post to it.
     */
    val pendingNavigation = SingleLiveEvent<NavDirections>()
    /**
     * Wallet from the most recent response. cashbackApplied reads it before it is replaced, and
     * applyCashback reads its balance.
     */
    val checkoutWalletEvent = SingleLiveEvent<CheckoutWallet>()
    val cashbackApplied = SingleLiveEvent<Boolean>()
    val paymentSession = SingleLiveEvent<InitiatePaymentResponse>()
    /**
     * True only when the response's payment status is ACTIVE.
     */
    val paymentActive = SingleLiveEvent<Boolean>()
    val unlimitedBenefits = SingleLiveEvent<List<String>>()

    /**
     * (instant orders allowed, scheduled orders allowed, order delivery time)
     */
    val orderTimeInfo = SingleLiveEvent<Triple<Boolean, Boolean, String?>>()
    /**
     * The single request object that every re-checkout and placeOrder sends. When it is null,
     * address, error and cashback fields are not refreshed, toggleCashback does nothing, and
     * placeOrder throws at the !! call.
     */
    var checkoutRequest: CheckoutRequest? = null
    /**
     * Copied from each response. It also becomes the pushwoosh order_total string; for example,
     * 12.5 becomes "12.5".
     */
    var totalPay: Double = 0.0
    val selectedCard = SingleLiveEvent<CustomerSavedCard>()
    val deliveryAddressFlag = SingleLiveEvent<Boolean>()
    val paymentSessionLoading = SingleLiveEvent<Boolean>(false)
    val minOrderBanner = SingleLiveEvent<MinOrderBanner?>()
    /**
     * Holds the id of the last CheckoutPaymentMethod passed to paymentMethodSelectedEvent, not a
     * saved card's id.
     */
    var selectedCardId: Int? = null

    var orderDate: Date? = null

    /**
     * Ensures the begin_checkout event is logged only once per ViewModel instance.
     */
    var beginCheckoutLogged: Boolean = false

    /**
     * Last storeIsOpen flag from the checkout response; null counts as open.
     */
    private var storeOpen: Boolean? = null

    /**
     * Each call launches its own collector on main. Every cart emission then re-applies this same
     * checkoutResponse together with the new cart list.
     */
    fun updateCheckoutLiveDataState(checkoutResponse: CheckoutResponse) {
        // Runs on main: the LiveData values below are set directly.
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            // collectLatest cancels an unfinished run of the block when a newer cart list arrives,
            // so only the latest list finishes applying.
            storeInteractor.getStoreSearchResults().collectLatest { cartItems ->
                this@CheckoutViewModel.cartItems.value = cartItems

                // Set totalPay
                totalPay = checkoutResponse.totalPay

                // Analytics run only on the first pass. The flag is set after the block, so a pass
                // cancelled before that point will log again on the next emission.
                if (!beginCheckoutLogged) {
                    val store = storeInteractor.getCart()
                    val user = userInteractor.getUser()
                    val userUuid = user?.uuid

                    val itemsBundle = ArrayList<Bundle>()
                    // A null cart list logs an empty item list instead of failing.
                    if (cartItems != null) {
                        for ((index, product) in cartItems.withIndex()) {
                            itemsBundle.addAll(product.logProductObject(index, store))
                        }
                    }

                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.CURRENCY, store?.currencyCode)
                        putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            checkoutResponse.totalPay
                        )
                        // With no cart store, the nullable toString yields the text "null" rather
                        // than omitting the key.
                        putString("store_id", store?.storeId.toString())
                        putDouble("summary__total_pay", checkoutResponse.totalPay)
                        // customer_to_pay is only present when the response carries it, unlike the
                        // other summary values.
                        checkoutResponse.customerToPay?.let {
                            putDouble("summary__customer_to_pay", it)
                        }
                        putDouble("summary__items_total", checkoutResponse.itemsTotal)
                        putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsBundle)
                    }
                    Timber.d(
                        """
				                Logging beginCheckoutEvent with params:
				                currency: ${store?.currencyCode}
				                value: ${checkoutResponse.totalPay}
				                store_id: ${store?.storeId}
				                summary__total_pay: ${checkoutResponse.totalPay}
				                summary__customer_to_pay: ${checkoutResponse.customerToPay}
				                summary__items_total: ${checkoutResponse.itemsTotal}
				                items: ${itemsBundle.joinToString { "[${it.getString(FirebaseAnalytics.Param.ITEM_ID)}, ${it.getString(FirebaseAnalytics.Param.ITEM_NAME)}, ${it.getDouble(FirebaseAnalytics.Param.PRICE)}, ${it.getInt(FirebaseAnalytics.Param.QUANTITY)}]" }}
				            """.trimIndent()
                    )
                    FirebaseLogger.logEvent(bundle, FirebaseAnalytics.Event.BEGIN_CHECKOUT)


                    // --- pushwoosh mobile_customer_checkout ---
                    val storeName = store?.storeName
                    // Each nullable tag below is skipped when null. order_total is always sent.
                    val storeId = store?.storeId
                    val vendorId = store?.vendorId
                    val vendorName = store?.vendorAnalyticsName
                    val vendorType = store?.deliveryMode
                    // The total item count from the cart's getCumulativeQuantity. It is left out
                    // when the cart list is null.
                    val itemCount = cartItems?.let { it.getCumulativeQuantity() }
                    val orderTotal = totalPay.toString()

                    val builder = TagsBundle.Builder()
                    if (userUuid != null) builder.putString("customer_uuid", userUuid)
                    if (vendorId != null) builder.putString("vendor_id", vendorId)
                    if (vendorName != null) builder.putString("vendor_name", vendorName)
                    if (storeId != null) builder.putInt("store_id", storeId)
                    if (storeName != null) builder.putString("store_name", storeName)
                    if (vendorType != null) builder.putString("vendor_type", vendorType)
                    if (itemCount != null) builder.putInt("total_items", itemCount)
                    builder.putString("order_total", orderTotal)
                    // Sent on the same first pass as begin_checkout, so both events share the
                    // once-per-instance guard.
                    InAppManager.getInstance().postEvent(
                        "mobile_customer_checkout",
                        builder.build(),
                    )
                    Timber.i("pushwoosh checkout event logged")
                    // --- end pushwoosh mobile_customer_checkout ---
                }
                // Set unconditionally, so any later response or cart emission skips both analytics
                // events.
                beginCheckoutLogged = true

                storeOpen = checkoutResponse.storeIsOpen

                // Instant orders are only offered while the store is open.
                val allowInstant = checkoutResponse.menuAllowInstantOrders && (storeOpen ?: true)
                // Scheduled orders do not depend on whether the store is open.
                val allowScheduled = checkoutResponse.menuAllowScheduledOrders
                orderTimeInfo.value =
                    Triple(allowInstant, allowScheduled, checkoutResponse.orderDeliveryTime)

                unlimitedBenefits.value = checkoutResponse.unlimited.benefits
                minOrderBanner.value = checkoutResponse.unlimited.minOrderBanner
                itemLines.value = checkoutResponse.itemLines
                paymentMethods.value = checkoutResponse.paymentMethods
                paymentActive.value =
                    checkoutResponse.payment.status == ActiveStatus.ACTIVE

                // The address, error and cashback fields refresh only when a request exists.
                // Otherwise they keep their previous values.
                checkoutRequest?.let { checkoutRequest ->
                    deliveryAddressError.value = checkoutResponse?.errors?.deliveryAddress ?: ""
                    cashbackError.value = checkoutResponse?.errors?.cashback ?: ""
                    customerName.value = checkoutRequest.address?.name ?: ""
                    // A request address with an id shows its own description. Without an id, the
                    // label comes from savedAddressLabelUseCase.
                    addressDescription.value = if (checkoutRequest.address?.id != null)
                        checkoutRequest.address?.description
                    else
                        savedAddressLabelUseCase.getLabel()
                    // Wallet from the previous checkout response
                    val currentWallet = checkoutWalletEvent.value
                    val walletActive = currentWallet?.status == ActiveStatus.ACTIVE
                    // Example: a previous wallet that is ACTIVE and a response with one cashback
                    // gives true. A missing previous wallet, or null or empty cashbacks, gives
                    // false.
                    cashbackApplied.value = walletActive &&
                            !checkoutResponse.cashbacks.isNullOrEmpty()
                    // The check is on the request's addressId, while the log below reads
                    // address?.id, so the two can differ.
                    if (checkoutRequest.addressId == null) {
                        addressIdMissing.value = true
                    } else {
                        addressIdMissing.value = false
                        // The delivery-area event fires on every pass that has an addressId, not
                        // just once.
                        EventLogger.logFbLoadDeliveryAreaEvent(
                            checkoutRequest.address?.id?.toString(),
                            userInteractor.getUser()?.uuid,
                            checkoutRequest.address?.areaId,
                            checkoutRequest.address?.lat,
                            checkoutRequest.address?.lng
                        )
                    }
                    // Mirrors deliveryAddressError. For example, "" or a missing error gives
                    // false, and "Out of area" gives true.
                    deliveryAddressFlag.value =
                        (checkoutResponse?.errors?.deliveryAddress?.length ?: 0) > 0
                }
                // Stored last so that the cashbackApplied check in the next pass compares against
                // this response's wallet.
                checkoutWalletEvent.value = checkoutResponse.checkoutWallet
            }
        }
    }

    /**
     * Builds the analytics item bundles for a cart product: the product itself,
     * its variant, its options and their nested options.
     */
    private fun ProductEntity.logProductObject(index: Int, store: CartStore?): List<Bundle> {
        // The list comes out in order: the product, its variant, then each option immediately
        // followed by that option's nested options. Example: a product with two options, one of
        // which has a single nested option, yields 2 + 2 + 1 = 5 bundles.
        val bundles = ArrayList<Bundle>()

        val productBundle = Bundle()
        productBundle.putString("item_id", productId)
        productBundle.putString("item_name", name)
        productBundle.putString("item_type", "product")
        productBundle.putInt("item_row_index", index)
        // Every bundle uses column 0. The row index is the product's position in the cart.
        productBundle.putInt("item_column_index", 0)
        productBundle.putDouble("price", price)
        productBundle.putDouble("price_after_discount", priceAfterDiscount)
        // Only the product bundle carries quantity. The debug logs read it with getInt, which
        // shows 0 for variant and option bundles.
        productBundle.putInt("quantity", quantity)
        productBundle.putString("meta__category_id", categoryId)
        productBundle.putString("meta__menu_id", store?.menuId)
        productBundle.putString("meta__status", status)
        bundles.add(productBundle)

        val variantBundle = Bundle()
        variantBundle.putString("item_id", variantId)
        variantBundle.putString("item_name", variantName)
        variantBundle.putString("item_type", "product_variant")
        variantBundle.putInt("item_row_index", index)
        variantBundle.putInt("item_column_index", 0)
        variantBundle.putDouble("price", price)
        variantBundle.putDouble("price_after_discount", priceAfterDiscount)
        // The variant and the option bundles file the product id under meta__category_id instead
        // of a category id.
        variantBundle.putString("meta__category_id", productId)
        bundles.add(variantBundle)

        for (optionGroup in optionGroups) {
            for (option in optionGroup.options) {
                val optionBundle = Bundle()
                optionBundle.putString("item_id", option.optionId)
                optionBundle.putString("item_name", option.optionName)
                optionBundle.putString("item_type", "product_option")
                optionBundle.putInt("item_row_index", index)
                optionBundle.putInt("item_column_index", 0)
                optionBundle.putDouble("price", option.optionPrice)
                optionBundle.putString("meta__category_id", productId)
                bundles.add(optionBundle)
                for (nestedOptionGroup in option.nestedOptionGroups) {
                    for (nestedOption in nestedOptionGroup.options) {
                        val nestedOptionBundle = Bundle()
                        nestedOptionBundle.putString("item_id", nestedOption.optionId)
                        nestedOptionBundle.putString("item_name", nestedOption.optionName)
                        nestedOptionBundle.putString("item_type", "product_option")
                        nestedOptionBundle.putInt("item_row_index", index)
                        nestedOptionBundle.putInt("item_column_index", 0)
                        nestedOptionBundle.putDouble("price", nestedOption.optionPrice)
                        nestedOptionBundle.putString("meta__category_id", productId)
                        bundles.add(nestedOptionBundle)
                    }
                }
            }
        }
        return bundles
    }

    /**
     * Logs the place_order event for a newly placed order.
     */
    suspend fun logPlaceOrderEvent(order: Order) {
        // first() suspends until the cart flow emits once, then takes that single snapshot.
        val cartItems = storeInteractor.getStoreSearchResults().first()
        val store = storeInteractor.getCart()

        val itemsBundle = ArrayList<Bundle>()
        if (cartItems != null) {
            for ((index, product) in cartItems.withIndex()) {
                itemsBundle.addAll(product.logProductObject(index, store))
            }
        }

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, order.payment.currencyIsoCode)
            putDouble(FirebaseAnalytics.Param.VALUE, order.payment.amountPayable)
            putString("store_id", order.store.id)
            putDouble("summary__total_pay", order.payment.amountPayable)
            putString("booking_type", order.info.bookingType.value)
            // The order id is sent as an Int under transaction_id.
            putInt("transaction_id", order.id)
        }
        Timber.d(
            """
				    Logging placeOrderEvent with params:
				    currency: ${order.payment.currencyIsoCode}
				    value: ${order.payment.amountPayable}
				    store_id: ${order.store.id}
				    summary__total_pay: ${order.payment.amountPayable}
				    booking_type: ${order.info.bookingType.value}
				    items: ${itemsBundle.joinToString { "[${it.getString(FirebaseAnalytics.Param.ITEM_ID)}, ${it.getString(FirebaseAnalytics.Param.ITEM_NAME)}, ${it.getDouble(FirebaseAnalytics.Param.PRICE)}, ${it.getInt(FirebaseAnalytics.Param.QUANTITY)}]" }}
				""".trimIndent()
        )
        FirebaseLogger.logEvent(bundle, "place_order")
    }

    /**
     * Runs on the io dispatcher, so navigation uses postValue. The request fields below must be
     * written before placeOrder sends the request.
     */
    fun placeOrder(
        shouldClaimUnlimitedFreeTrial: Boolean,
        paymentMethodId: Int?,
        orderTime: String?,
        additionalInfo: String? = null,
        token: String? = null
    ) {
        viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
            showProcessing()
            val card = if(selectedCard.value != null) selectedCard.value else null

            // Claiming the free trial clears the promotion
            if (shouldClaimUnlimitedFreeTrial) {
                // promotionId is cleared only when claiming. Otherwise any promotion already on
                // the request is kept.
                checkoutRequest?.promotionId = null
            }
            // These three values overwrite the request even when null, clearing any earlier value.
            checkoutRequest?.paymentMethodId = paymentMethodId

            checkoutRequest?.pickupTime = orderTime

            checkoutRequest?.additionalInfo = additionalInfo

            // Attach the payment token and saved card when either is available
            if (checkoutRequest != null) {
                // A payment request is built only when a saved card exists. Examples: a token with
                // no card gives null; no token with a card that has a cardToken gives sessionId
                // null; neither gives null.
                checkoutRequest?.payment = if (token != null || card?.cardToken != null) {
                    card?.let {
                        PaymentRequest(
                            sessionId = token,
                            cardToken = it.cardToken,
                            cardBin = it.bin,
                            bypass3ds = it.is3dsVerified
                        )
                    }
                } else null
            }
            if (checkoutRequest != null) {
                // Uses the same condition as the payment field, so both are set together or both
                // are null.
                checkoutRequest?.creditCardSelected = when {
                    (token != null || card?.cardToken != null) && card != null -> CreditCardSelected(
                        cardToken = card.cardToken,
                        lastFourDigits = card.lastFourDigits,
                        brand = card.brand.value,
                        bin = card.bin,
                        is3dsVerified = card.is3dsVerified
                    )
                    else -> null
                }
            }

            // Requires checkoutRequest to be non-null. Otherwise the !! throws before any order is
            // placed.
            val orderResponseDto = placeOrderUseCase.orderRepository.placeOrder(checkoutRequest!!)

            logPlaceOrderEvent(orderResponseDto.order)

            val paymentUrl = orderResponseDto.payment.paymentLink
            // Reflects the flag set by onFreeTrialRedeemChangeListener. A null request counts as
            // false.
            val withUnlimitedFreeTrial = checkoutRequest?.shouldClaimUnlimitedFreeTrial ?: false

            // A non-empty payment link sends the user to the payment screen with the success
            // redirect URL. A null or empty link goes straight to the order-placed screen.
            if (!paymentUrl.isNullOrEmpty()) {
                navigation.postValue(CheckoutFragmentDirections.actionCheckoutFragmentToPaymentFragment(
                    orderResponseDto.order,
                    orderResponseDto.payment.successRedirectionUrl,
                    paymentUrl,
                    withUnlimitedFreeTrial
                ))
            } else {
                navigation.postValue(CheckoutFragmentDirections.actionCheckoutFragmentToOrderPlacedFragment(
                    orderResponseDto.order, withUnlimitedFreeTrial
                ))
            }
            hideProcessing()
        }
    }

    /**
     * Launched without a dispatcher, so it runs on viewModelScope's main dispatcher. Only the cart
     * store and the selected card are passed; the other checkout arguments are null.
     */
    fun changeAddress() {
        viewModelScope.launch() {
            showProcessing()
            val store = storeInteractor.getCart()
            val card = if(selectedCard.value != null) selectedCard.value else null
            val checkoutInfo = checkoutUseCase(checkoutRequest, null, null, null, store, null, card)
            updateCheckoutLiveDataState(checkoutInfo.checkoutResponse)
            hideProcessing()
        }
    }

    /**
     * Re-checks with the card that onSavedCardSelected has just set, so totals reflect that card.
     */
    fun changedSelectedCreditCard() {
        viewModelScope.launch() {
            showProcessing()
            val store = storeInteractor.getCart()
            val card = if(selectedCard.value != null) selectedCard.value else null
            val checkoutInfo = checkoutUseCase(checkoutRequest, null, null, null, store, null, card)
            updateCheckoutLiveDataState(checkoutInfo.checkoutResponse)
            hideProcessing()
        }
    }

    /**
     * Does the same re-checkout as changeAddress, using whatever address checkoutRequest currently
     * holds.
     */
    fun clearAddress(){
        viewModelScope.launch() {
            showProcessing()
            val store = storeInteractor.getCart()
            val card = if(selectedCard.value != null) selectedCard.value else null
            val checkoutInfo = checkoutUseCase(checkoutRequest, null, null, null, store, null, card)
            updateCheckoutLiveDataState(checkoutInfo.checkoutResponse)
            hideProcessing()
        }
    }
    /**
     * Re-checks after onFreeTrialRedeemChangeListener has updated shouldClaimUnlimitedFreeTrial on
     * the request.
     */
    fun toggleClaimUnlimitedFreeTrial() {
        viewModelScope.launch() {
            showProcessing()
            val store = storeInteractor.getCart()
            val card = if(selectedCard.value != null) selectedCard.value else null
            val checkoutInfo = checkoutUseCase(checkoutRequest, null, null, null, store, null, card)
            updateCheckoutLiveDataState(checkoutInfo.checkoutResponse)
            hideProcessing()
        }
    }

    /**
     * The cart store's country code is used first; paymentSessionUseCase's own country code is the
     * fallback when there is no store or no code.
     */
    fun initiatePaymentSession() {
        viewModelScope.launch(coroutineContextProvider.io) {
            try {
                showProcessing()
                val store = storeInteractor.getCart()
                val selectedCountryCode =
                    store?.countryCode ?: paymentSessionUseCase.getCountryCode()
                val session = paymentSessionUseCase.invoke(selectedCountryCode)
                paymentSession.postValue(session)
                // paymentSessionLoading is posted false on success and true when the session call
                // throws. The finally block hides processing on both paths.
                paymentSessionLoading.postValue(false)
            } catch (e: Exception) {
                paymentSessionLoading.postValue(true)
                Timber.e(e)
            } finally {
                hideProcessing()
            }
        }
    }

    /** False once a payment session is no longer needed (a saved card is already chosen). */
    val sessionInitRequired = SingleLiveEvent<Boolean>(false)

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun updateSessionInit(required: Boolean) {
        sessionInitRequired.value = required
    }

    // A price line's info opens in its dialog.
    fun onPriceItemClicked(info: ItemLineInfo?) {
        // A null info opens nothing.
        info?.let { navigation.value = NavGraphMainDirections.actionGlobalInfoLineItemDialogFragment(it) }
    }

    fun onChangeAddressClicked() {
        navigation.value = CheckoutFragmentDirections.actionCheckoutFragmentToManageAddressesFragment()
    }

    /**
     * Editing and changing the address open the same address-management screen.
     */
    fun onEditAddressClicked() = onChangeAddressClicked()

    fun onSupportPageClicked(supportPage: UnlimitedSupportPage?) {
        // Only the page's link is passed on. A null page opens nothing.
        supportPage?.let { navigation.value = CheckoutFragmentDirections.actionCheckoutFragmentToUnlimitedSupportPageDialogFragment(it.link) }
    }

    // Claiming the Unlimited free trial is sent with the next checkout.
    fun onFreeTrialRedeemChangeListener(redeem: Boolean) {
        // The flag is written before the re-checkout, so checkoutUseCase sees the new choice.
        checkoutRequest?.shouldClaimUnlimitedFreeTrial = redeem
        toggleClaimUnlimitedFreeTrial()
    }

    /**
     * Does nothing when there is no request. Otherwise it replaces the request's cashbacks and
     * re-checks on io. A null list, as passed by unApplyCashback, removes them.
     */
    fun toggleCashback(cashbacks: List<String>?) {
        checkoutRequest?.let { checkoutRequest ->
            checkoutRequest.cashbacks = cashbacks
            viewModelScope.launch(coroutineContextProvider.io + exceptionHandler) {
                showProcessing()
                val store = storeInteractor.getCart()
                val card = selectedCard.value
                val checkoutInfo =
                    checkoutUseCase(checkoutRequest, null, null, null, store, null, card)
                updateCheckoutLiveDataState(checkoutInfo.checkoutResponse)
                hideProcessing()
            }
        }
    }

    // The chosen payment method is sent with the order.
    fun paymentMethodSelectedEvent(method: CheckoutPaymentMethod) {
        // Only records the id; it starts no re-checkout.
        selectedCardId = method.id
    }

    /** True when the device is more than 200 m away from the selected address. */
    val farAwayAddress = SingleLiveEvent<Boolean>(false)

    fun onLocationReceived(location: Location) {
        // The result depends only on the given coordinates and farAwayAddressUseCase.
        farAwayAddress.value = farAwayAddressUseCase.isFarAway(location.latitude, location.longitude)
    }

    // A picked saved card is sent with the next checkout.
    fun onSavedCardSelected(card: CustomerSavedCard) {
        // The card is set synchronously before the re-checkout is launched, so that coroutine
        // reads this card.
        selectedCard.value = card
        changedSelectedCreditCard()
    }

    // Opens the wallet's redeemable cashbacks of the cart's vendor; needs a cart store and a wallet.
    fun applyCashback() {
        // Returns silently without a cart store or a wallet. vendorId is converted with toInt,
        // which throws NumberFormatException for a non-numeric id.
        val vendor = storeInteractor.getCart() ?: return
        val wallet = checkoutWalletEvent.value ?: return
        navigation.value = CheckoutFragmentDirections.actionCheckoutFragmentToCashbackRedeemableDialogFragment(
            wallet.balance,
            vendor.vendorId.toInt(),
            vendor.storeName
        )
    }

    // Removes the applied cashback.
    fun unApplyCashback() = toggleCashback(null)
}
