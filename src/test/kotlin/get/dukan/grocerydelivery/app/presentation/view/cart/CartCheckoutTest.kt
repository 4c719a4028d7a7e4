/*
 * Exercises the cart, checkout, payment and order-result screens against a PlatformServer that
 * prices carts and records every request. cartOf builds each test's state. It points the app at
 * the server, signs in, adds an address unless told not to, saves a cart store and products, and
 * checks where AppStart.launch lands. It then hosts nav_graph_main in a bare FragmentActivity that
 * starts at the cart. screen finds fragments through the host's primary navigation fragment, and
 * priceLines reads the price rows as "key value" strings. waitFor idles the main looper 50 ms of
 * virtual time, tests its condition, then sleeps 20 ms of real time so background work can finish.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository
import get.dukan.grocerydelivery.app.presentation.view.InfoItemLineDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.cashback.CashbackRedeemableDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.checkout.CheckoutFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity
import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.OrderPlacedFragment
import get.dukan.grocerydelivery.app.presentation.view.payment.PaymentFragmentArgs
import get.dukan.grocerydelivery.app.presentation.view.payment.PaymentFragment
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromoCodeDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.supportPages.UnlimitedSupportPageDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PlatformServer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.enum_.error.CustomerCheckoutProductsErrorType
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct
import get.dukan.grocerydelivery.app.presentation.view.cart.groupOrder.MyGroupOrderProductsAdapter
import java.time.Duration

/** The cart priced by the server, a promotion, checkout, placing the order and its result. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun cartWithPromotionChecksOutAndPlacesACashOrder() {
        val activity = cartOf(apples = 2, bananas = 1)
        val cart = screen<CartFragment>(activity).view!!
        // Items 2 x 1.250 + 1 x 0.750 = 3.250, delivery 0.500
        waitFor("totals") { priceLines(cart).contains("Total KWD 3.750") }
        assertTrue(priceLines(cart).contains("Items KWD 3.250"))
        // The promotion row becomes visible only after the store's promotion arrives.
        waitFor("store promotion") { cart.findViewById<View>(R.id.promotionPromoCodeContainer).visibility == View.VISIBLE }
        assertEquals("SAVE10", cart.findViewById<TextView>(R.id.promotionCodeLabel).text.toString())

        cart.findViewById<View>(R.id.applyPromotionButton).performClick()
        // The discount is 3.750 − 3.425 = 0.325, a tenth of the items' 3.250, and the repricing
        // request carries promotion_id 7.
        waitFor("discounted total") { priceLines(cart).contains("Total KWD 3.425") }
        assertEquals("SAVE10", cart.findViewById<TextView>(R.id.promoCodesTitle).text.toString())
        assertEquals(7, server.calls.last { it.path == "customer/v1/orders/checkout" }.json["promotion_id"].asInt)

        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        val checkout = screen<CheckoutFragment>(activity).view!!
        // The checkout shows the same discounted total, so the promotion carried over from the
        // cart.
        waitFor("checkout price lines") { priceLines(checkout).contains("Total KWD 3.425") }
        val methods = checkout.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
        // At least two payment methods must be listed before the order is placed.
        waitFor("payment methods") { (methods.adapter?.itemCount ?: 0) >= 2 }
        // Place order is laid out inside the window, where a finger can reach it
        assertTrue(checkout.findViewById<View>(R.id.placeOrderBtn).getGlobalVisibleRect(android.graphics.Rect()))
        checkout.findViewById<android.widget.EditText>(R.id.additionalInstructionsET).setText("Ring twice")
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()

        // cash needs no gateway: the result is the placed order, which nothing abandons
        val result = screen<OrderPlacedFragment>(activity).view!!
        // The order is placed when the success container shows; with cash no abandon call may have
        // been made.
        waitFor("order placed") { result.findViewById<View>(R.id.successOrderContainer).visibility == View.VISIBLE }
        assertTrue(server.calls.none { it.path.endsWith("/abandon") })
        val placed = server.calls.last { it.method == "POST" && it.path == "customer/v1/orders" }.json
        assertEquals(7, placed["promotion_id"].asInt)
        assertEquals("Ring twice", placed["additional_info"].asString)
        // Two product lines: apples and bananas, not three units.
        assertEquals(2, placed["products"].asJsonArray.size())
        // View order opens the order's tracking, each line at the price paid (bananas at their discount)
        result.findViewById<View>(R.id.viewOrderBtn).performClick()
        val items = screen<TrackingFragment>(activity).binding.orderDetailsBottomSheet.itemsRecycler
        // The list is laid out on each round because view holders exist only after a layout pass.
        waitFor("the order's lines") { layOut(items); (0 until 2).all { items.findViewHolderForAdapterPosition(it) != null } }
        // Compared as a set, since the order of the lines is not fixed: 2 × 1.250 = 2.500 for
        // apples, 1 × 0.750 = 0.750 for bananas at their discounted price.
        assertEquals(setOf("KD 0.750", "KD 2.500"), (0 until 2).map { items.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.priceTV).text.toString() }.toSet())
    }

    @Test
    fun aCashbackPickedAtCheckoutIsSentWithTheOrder() {
        val (activity, checkout) = checkoutOfTwoApples()
        // The wallet line shows the balance before any cashback can be applied.
        waitFor("the wallet's cashback link") { checkout.findViewById<TextView>(R.id.walletBalanceTitleTextView).text == "Cashback balance: 10.000" }
        checkout.findViewById<View>(R.id.applyWalletCashbackTextView).performClick()
        var sheet: View? = null
        waitFor("the cashback sheet") {
            // The sheet is added to the navigation host's child fragments, not to the activity's,
            // so it is looked for there.
            sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<CashbackRedeemableDialogFragment>().firstOrNull()?.view
            sheet != null
        }
        // The store's one cashback is listed and picked.
        val list = sheet!!.findViewById<RecyclerView>(R.id.redeemableList)
        waitFor("the store's cashback") { layOut(list); list.findViewHolderForAdapterPosition(0) != null }
        // The button names the amount of the store's one cashback, 0.500, before it is applied.
        assertEquals("Apply cashback 0.500", sheet!!.findViewById<TextView>(R.id.applyCashbackText).text.toString())
        sheet!!.findViewById<View>(R.id.applyCashbackButton).performClick()
        waitFor("cashback applied") { checkout.findViewById<View>(R.id.unApplyWalletCashbackTextView).isShown }
        // the cashback comes off the total (3.000)
        waitFor("the cashback priced") { priceLines(checkout).containsAll(listOf("Cashback KWD -0.500", "Total KWD 2.500")) }
        // The checkout request carries the picked cashback's id as a JSON array, and the placed
        // order below carries the same array.
        assertEquals("[\"cb-1\"]", server.calls.last { it.path == "customer/v1/orders/checkout" }.json["customer_cashbacks"].toString())
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()
        screen<OrderPlacedFragment>(activity)
        assertEquals("[\"cb-1\"]", server.calls.last { it.method == "POST" && it.path == "customer/v1/orders" }.json["customer_cashbacks"].toString())
    }

    @Test
    fun cardPaymentLeftUnpaidShowsTheFailureAndGoesBackToCheckout() {
        val (activity, checkout) = checkoutOfTwoApples()
        val methods = checkout.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
        // Scrolls and lays out until the second method's holder exists; that method is the card,
        // since the order then carries payment_method_id 2.
        waitFor("payment methods") { methods.scrollToPosition(1); layOut(methods); methods.findViewHolderForAdapterPosition(1) != null }
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()

        // A card order goes on to the payment screen instead of straight to the result.
        screen<PaymentFragment>(activity)
        assertEquals(2, server.calls.last { it.method == "POST" && it.path == "customer/v1/orders" }.json["payment_method_id"].asInt)
        // Leaving the payment screen unpaid brings up the result screen, which asks for the
        // payment status and shows the error container.
        activity.onBackPressedDispatcher.onBackPressed()
        val result = screen<OrderPlacedFragment>(activity).view!!
        waitFor("payment status") { server.calls.any { it.path == "customer/v1/payments/order/status" } && result.findViewById<View>(R.id.errorOrderContainer).visibility == View.VISIBLE }
        assertTrue(result.findViewById<View>(R.id.tryAgainButton).isShown)
        result.findViewById<View>(R.id.tryAgainButton).performClick()
        screen<CheckoutFragment>(activity)
        // Try again goes back to the checkout and abandons the unpaid order through its numbered
        // abandon path.
        assertTrue(server.calls.any { it.method == "POST" && it.path.matches(Regex("customer/v1/orders/\\d+/abandon")) })
    }

    @Test
    fun theAddCardTileAtCheckoutOpensTheCardFormForTheSession() {
        val (activity, checkout) = checkoutOfTwoApples()
        val cards = checkout.findViewById<View>(R.id.creditCardSwimLaneView).findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        // The tile after the saved cards adds a new one.
        waitFor("add-card tile") { layOut(cards); cards.adapter?.let { cards.findViewHolderForAdapterPosition(it.itemCount - 1) } != null }
        cards.findViewHolderForAdapterPosition(cards.adapter!!.itemCount - 1)!!.itemView.performClick()
        // The card form is started for a result, with a non-empty MF_SESSION_ID extra.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddNewCreditCardActivity::class.java.name, started?.intent?.component?.className)
        assertTrue(started!!.intent.getStringExtra("MF_SESSION_ID")!!.isNotEmpty())
    }

    @Test
    fun anOrderBelowTheMinimumCannotCheckOutUntilPlusBringsItOver() {
        // Two bananas at 0.750 each make items of 1.500.
        val activity = cartOf(apples = 0, bananas = 2)
        val cart = screen<CartFragment>(activity).view!!
        waitFor("totals") { priceLines(cart).contains("Items KWD 1.500") }
        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        // A short idle is enough: the minimum-order dialog comes up without a server round trip.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // the minimum is 2.000: what is missing is 0.500
        assertTrue(dialog.findViewById<TextView>(R.id.descriptionTextView).text.contains("0.500 more"))
        dialog.dismiss()
        // Dismissing the dialog leaves the cart on screen; no navigation happened.
        assertTrue(screen<CartFragment>(activity).view != null)

        val rows = cart.findViewById<RecyclerView>(R.id.recyclerCart)
        layOut(rows)
        // Row 0 is the only row, bananas, whose plus adds one unit.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.plusImg).performClick()
        waitFor("3 bananas") { layOut(rows); rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.itemQuantity)?.text == "3" }
        // Three bananas at 0.750 come to 2.250, over the minimum, so checkout now goes through.
        waitFor("new totals") { priceLines(cart).contains("Items KWD 2.250") }
        Thread.sleep(1000) // the button takes one tap a second
        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        screen<CheckoutFragment>(activity)
    }

    @Test
    fun checkoutTappedBeforeTheCartIsPricedShowsNoMinimumOrderNote() {
        val activity = cartOf(apples = 2, bananas = 0)
        // The server answers nothing while the cart comes up and checkout is tapped.
        val cart = synchronized(server) {
            val cart = screen<CartFragment>(activity).view!!
            cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
            idle()
            // only the loading dialog is up: no note of a minimum the cart may well reach
            assertEquals(emptyList<CharSequence>(), ShadowDialog.getShownDialogs().filter { it.isShowing }
                .mapNotNull { it.findViewById<TextView>(R.id.descriptionTextView)?.text })
            cart
        }
        // Once the block ends the pricing arrives: 2 × 1.250 + 0.500 delivery = 3.000.
        waitFor("totals") { priceLines(cart).contains("Total KWD 3.000") }
        Thread.sleep(1000) // the button takes one tap a second
        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        screen<CheckoutFragment>(activity)
    }

    @Test
    fun placingAnOrderWithoutACompleteAddressAsksForIt() {
        // With no address, launch lands on LocationRequestActivity, but the cart is still hosted
        // and checked out.
        val (activity, checkout) = checkoutOf(apples = 2, bananas = 0, total = "3.000", withAddress = false)
        waitFor("checkout price lines") { priceLines(checkout).contains("Total KWD 3.000") }
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()
        waitFor("address dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.please_complete_address),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString())
        // The address dialog stops the order: no order POST is sent.
        assertTrue(server.calls.none { it.method == "POST" && it.path == "customer/v1/orders" })
    }

    @Test
    fun typedPromoCodeIsRefusedWhenUnknownAndAppliedWhenTheStoreOffersIt() {
        val activity = cartOf(apples = 2, bananas = 1)
        val cart = screen<CartFragment>(activity).view!!
        waitFor("totals") { priceLines(cart).contains("Total KWD 3.750") }
        cart.findViewById<View>(R.id.promoCodesContainer).performClick()
        var dialog: PromoCodeDialogFragment? = null
        waitFor("promo code dialog") {
            // The dialog lives among the navigation host's child fragments, so it is found there.
            dialog = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<PromoCodeDialogFragment>()?.firstOrNull()
            dialog?.view != null
        }
        val view = dialog!!.view!!
        // Waits for the store's offers heading so the typed codes are validated after the offers
        // have loaded.
        waitFor("the store's offers") { view.findViewById<TextView>(R.id.applicablePromoCode).text.toString() == "Available offers" }
        fun apply(code: String) {
            view.findViewById<android.widget.EditText>(R.id.promoCodeET).setText(code)
            view.findViewById<View>(R.id.applyPromoCodeTV).performClick()
        }
        apply("NOPE")
        val error = view.findViewById<TextView>(R.id.errorMessageTV)
        waitFor("refusal") { error.text.toString() == "This promo code is not valid" }
        // After the refusal the progress bar is hidden again.
        assertEquals(View.GONE, dialog!!.binding.progressBar.visibility)
        // The lower-case code gives the same total as SAVE10, and it is sent as typed, as the last
        // assertion shows.
        apply("save10")
        waitFor("discounted total") { priceLines(cart).contains("Total KWD 3.425") }
        assertEquals(View.GONE, error.visibility)
        assertEquals(listOf("NOPE", "save10"), server.calls.filter { it.path == "customer/v1/promotions/validate" }.map { it.json["code"].asString })
    }

    @Test
    fun thePriceLineWithInfoOpensItsInfoDialog() {
        val activity = cartOf(apples = 2, bananas = 0)
        val cart = screen<CartFragment>(activity).view!!
        waitFor("totals") { priceLines(cart).contains("Delivery KWD 0.500") }
        val list = cart.findViewById<RecyclerView>(R.id.recyclerPrice)
        // Reads every row's holder; the totals wait above has already laid the list out through
        // priceLines.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // only the delivery line carries info, so only it shows the info icon
        assertEquals(listOf("Delivery"), rows.filter { it.findViewById<View>(R.id.info_image).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.key_text_view).text.toString() })
        // Taps the info icon of the Delivery row.
        rows.first { it.findViewById<TextView>(R.id.key_text_view).text == "Delivery" }.findViewById<View>(R.id.info_image).performClick()

        var dialog: InfoItemLineDialogFragment? = null
        waitFor("info dialog") {
            dialog = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<InfoItemLineDialogFragment>()?.firstOrNull()
            dialog?.view != null
        }
        val info = dialog!!.requireView()
        assertEquals("About the delivery fee", info.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Got it", info.findViewById<TextView>(R.id.dismissButton).text.toString())
        // The dialog lists one line per store: here only this cart's delivery fee.
        assertEquals(listOf("Green Basket delivery KWD 0.500"), infoLines(info))
    }

    @Test
    fun theFreeTrialTickedInTheCartIsClaimedWithTheOrderAndStartsTheSubscriptionOnce() {
        val activity = cartOf(apples = 2, bananas = 0)
        val cart = screen<CartFragment>(activity).view!!
        val trial = cart.findViewById<View>(R.id.unlimitedFreeTrialView)
        waitFor("the free trial offered") { trial.isShown && trial.findViewById<TextView>(R.id.titleTextView).text == "Try Unlimited free for a month" }
        trial.findViewById<View>(R.id.checkbox).performClick()
        // Ticking the trial reprices the cart: the next checkout request must carry the claim flag
        // as true. The safe call allows earlier requests that lack the field.
        waitFor("the trial priced") { server.calls.last { it.path == "customer/v1/orders/checkout" }.json["claim_cari_unlimited_free_trial"]?.asBoolean == true }
        Thread.sleep(1000) // the button takes one tap a second
        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        val checkout = screen<CheckoutFragment>(activity).view!!
        // The tick made in the cart shows as already checked at the checkout.
        assertTrue(checkout.findViewById<View>(R.id.unlimitedRedeemFreeTrialView).findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()
        // claiming the trial pays the order by card; the trial itself is not charged
        screen<PaymentFragment>(activity)
        assertTrue(server.calls.last { it.method == "POST" && it.path == "customer/v1/orders" }.json["claim_cari_unlimited_free_trial"].asBoolean)
        // After the order the subscription is active, in its trial, on the monthly plan.
        val subscription = runBlocking { GlobalContext.get().get<UnlimitedRepository>().getMySubscription() }.subscription!!
        assertEquals(listOf(UnlimitedSubscriptionStatus.ACTIVE, true, "Monthly"), listOf(subscription.status, subscription.isInTrial, subscription.currentPlan.title))
        // a customer who had a trial is not offered another
        assertFalse(runBlocking { GlobalContext.get().get<OrderRepository>().checkout(CheckoutRequest(storeId = 101, products = emptyList(),
            shouldClaimUnlimitedFreeTrial = null)) }.unlimited.canStartFreeTrial())
    }

    @Test
    fun theFreeTrialClaimedAtCheckoutFreesTheOrdersDelivery() {
        // Two apples and one banana: 2.500 + 0.750 + 0.500 delivery = 3.750.
        val (activity, checkout) = checkoutOf(apples = 2, bananas = 1, total = "3.750")
        waitFor("the delivery fee") { priceLines(checkout).contains("Delivery KWD 0.500") }
        val trial = checkout.findViewById<View>(R.id.unlimitedRedeemFreeTrialView)
        assertEquals("Unlimited", trial.findViewById<TextView>(R.id.unlimited_label_text_view).text.toString())
        trial.findViewById<View>(R.id.checkbox).performClick()
        // With the delivery freed, the total drops by its 0.500 to 3.250.
        waitFor("the delivery freed") { priceLines(checkout).containsAll(listOf("Delivery KWD 0.000", "Total KWD 3.250")) }
        assertTrue(server.calls.last { it.path == "customer/v1/orders/checkout" }.json["claim_cari_unlimited_free_trial"].asBoolean)
        checkout.findViewById<View>(R.id.placeOrderBtn).performClick()
        // claiming the trial picks the card: the order goes on to the card payment
        val placed = screen<PaymentFragment>(activity)
        val order = server.calls.last { it.method == "POST" && it.path == "customer/v1/orders" }.json
        // The order carries both the claim and payment method 2, the card.
        assertEquals(true to 2, order["claim_cari_unlimited_free_trial"].asBoolean to order["payment_method_id"].asInt)
        // The payment screen's argument holds the placed order, with the delivery cost already at
        // zero.
        assertEquals(0.0, PaymentFragmentArgs.fromBundle(placed.requireArguments()).order.payment.deliveryCost!!, 0.0)
    }

    @Test
    fun theFreeTrialsTermsOpenFromTheCheckout() {
        val (activity, checkout) = checkoutOfTwoApples()
        val terms = checkout.findViewById<View>(R.id.unlimitedRedeemFreeTrialView).findViewById<TextView>(R.id.hyperLinkTextView)
        waitFor("the trial's terms") { terms.isShown && terms.text.toString() == "Terms and conditions" }
        terms.performClick()
        var page: UnlimitedSupportPageDialogFragment? = null
        waitFor("the terms page") {
            page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<UnlimitedSupportPageDialogFragment>().firstOrNull()
            page?.view != null
        }
        // The terms page loads its URL into the dialog's web view, read back through Robolectric's
        // WebView shadow.
        assertEquals("https://pages.example/terms", shadowOf(page!!.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aGroupOrderRowKeepsTheMaximumTheCheckoutReportsBelowTheProductsOwn() {
        // A bare activity with no navigation: the adapter is built and bound by hand.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A listener that ignores every action; the test taps nothing.
        val none = object : CartActionListener { override fun invoke(item: Any, quantity: Int?) {} }
        val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // 3 bananas, 20 allowed by the product; the checkout allows no more than 3
        val adapter = MyGroupOrderProductsAdapter(listOf(product(2, "p2", "Bananas 1 kg", 3, 0.9, 0.75)),
            arrayListOf(CheckoutErrorProduct("p2", "At most 3", CustomerCheckoutProductsErrorType.MAX_QUANTITY, 3)), null, none, none, none, none, activity)
        // Creates and binds the first row directly, with no layout pass.
        val row = adapter.createViewHolder(rows, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        // The checkout's maximum of 3, below the product's own 20, disables plus and shows the
        // maximum view.
        assertFalse(row.findViewById<View>(R.id.plusImg).isEnabled)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.macQtyView).visibility)
    }

    /** Two apples in the cart (KWD 3.000), on to the checkout: the activity and the checkout's view. */
    private fun checkoutOfTwoApples() = checkoutOf(apples = 2, bananas = 0, total = "3.000")

    /** The given items in the cart, its [total] shown, on to the checkout: the activity and the checkout's view. */
    private fun checkoutOf(apples: Int, bananas: Int, total: String, withAddress: Boolean = true): Pair<FragmentActivity, View> {
        // withAddress goes on to cartOf, and false lets a test check out without a complete
        // address.
        val activity = cartOf(apples, bananas, withAddress)
        val cart = screen<CartFragment>(activity).view!!
        // Checkout is tapped only once the expected total shows, since the cart must be priced
        // first.
        waitFor("totals") { priceLines(cart).contains("Total KWD $total") }
        cart.findViewById<View>(R.id.goToCheckoutBtn).performClick()
        return activity to screen<CheckoutFragment>(activity).view!!
    }

    /** A signed-in customer with an address and the given Green Basket items in the cart, on the cart screen. */
    private fun cartOf(apples: Int, bananas: Int, withAddress: Boolean = true): FragmentActivity {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        // The address is added before the cart is saved and before launch, which picks the first
        // activity from it.
        if (withAddress) AppStart.addAddress("Home", "29.3375", "48.0758")
        val store = GlobalContext.get().get<StoreRepository>()
        // Store 101 matches the store id that product gives every item.
        store.saveCart(CartStore(101, "11", "Green Basket", "Green Basket", true, "https://img.example/s/101/logo.png", "KW", "KWD",
            "platform", 0.5, 2.0, 0.0, null, "1", "delivery", false))
        // runBlocking waits for the inserts, so the cart is complete before launch and the cart
        // screen read it.
        runBlocking(Dispatchers.IO) {
            if (apples > 0) store.insertProduct(product(1, "p1", "Apples 1 kg", apples, 1.25, 1.25))
            if (bananas > 0) store.insertProduct(product(2, "p2", "Bananas 1 kg", bananas, 0.9, 0.75))
        }
        // launch gives the class name of the first activity: MainActivity with an address,
        // LocationRequestActivity without one.
        assertEquals(if (withAddress) MainActivity::class.java.name else LocationRequestActivity::class.java.name, AppStart.launch())
        // MainActivity's graph starts at the home screen: the same
        // graph is hosted here starting at the cart, as action_global_cartFragment opens it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val host = NavHostFragment()
        // commitNow makes the host's navController usable at once; the host must be the primary
        // navigation fragment because screen finds fragments through it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The main graph is inflated and its start changed to the cart before it is set, so the
        // cart is the first destination shown.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.nav_graph_main).apply { setStartDestination(R.id.cartFragment) }, null)
        return activity
    }

    /**
     * Only id, productId, name, quantity, price and discounted price vary; every product is in
     * store "101" with a maximum of 20.
     */
    private fun product(id: Long, productId: String, name: String, quantity: Int, price: Double, discounted: Double) =
        ProductEntity(id, productId, "101", name, name, quantity, "", productId, name, mutableListOf(), price, discounted,
            "c1", "s1", false, "Green Basket", null, 20, 1)

    /**
     * Lays the price list out, then joins each row's key and value with a space; rows with no
     * holder yet are skipped, so the list can come back short.
     */
    private fun priceLines(screen: View): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerPrice)
        layOut(list)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { it.findViewById<TextView>(R.id.key_text_view).text.toString() + " " + it.findViewById<TextView>(R.id.value_text_view).text }
    }

    /**
     * Same reading as priceLines, over the line items of an info dialog.
     */
    private fun infoLines(dialog: View): List<String> {
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerLineItens)
        layOut(list)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { it.findViewById<TextView>(R.id.key_text_view).text.toString() + " " + it.findViewById<TextView>(R.id.value_text_view).text }
    }

    /**
     * Measures 1080 pixels wide, at most 4000 high, then lays out at the measured height so view
     * holders exist for the rows that fit.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /**
     * Polls until the host's current fragment is a T with a view, then returns it; a different
     * fragment or one without a view keeps the wait going.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T {
        var found: Fragment? = null
        waitFor(T::class.java.simpleName) {
            found = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            found is T && found!!.view != null
        }
        return found as T
    }

    /**
     * Advances the main looper 50 ms of virtual time, running what falls due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Fails after timeoutMs of real time; the error adds the latest dialog's description, when
     * there is one, to show what stopped the flow.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what" +
                (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.descriptionTextView)?.let { " (dialog: ${it.text})" } ?: ""))
            // The real-time sleep lets background threads, such as server answers, progress
            // between polls.
            Thread.sleep(20)
        }
    }
}
