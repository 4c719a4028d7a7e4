/*
 * Covers orders after delivery: opening a delivered order from My orders, its details, help,
 * rating and reorder, plus an order the server cannot find. Each test signs in with an address
 * through AppStart and places orders directly through the order repository. It sets their statuses
 * on the PlatformServer, then drives MainActivity's sectionMain nav host. Screens are found as the
 * last child fragment of that host, polling every 50 ms. Lists are measured and laid out by hand,
 * so their rows can be read and clicked.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.cart.CartFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.myOrders.MyOrdersFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpActivity
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/** A delivered order opens from my orders in its details and is rated with stars and comments. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersDetailsRateTest {
    /**
     * A new server for each test, so order ids and the recorded calls start fresh.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun deliveredOrderOpensInDetailsAndItsRatingReachesTheServer() {
        // The id of the signed-in customer's address; each order is placed for it.
        val addressId = AppStart.pointAtSignedInWithAddress(server).id
        // Products are given as id to quantity pairs; this order has p1 once and p3 twice.
        val delivered = placeOrder(addressId, 101, "p1" to 1, "p3" to 2)
        placeOrder(addressId, 102, "p4" to 2)
        server.setOrderStatus(delivered.info.code, 140, "On the way") // a rider takes it
        // The delivered order goes through status 140 before 150, which the other tests skip.
        server.setOrderStatus(delivered.info.code, 150, "Delivered")

        val activity = start()
        // Waits until both placed orders are listed.
        val rows = myOrders(activity, 2)
        // the row's date is the server's display text, as a person reads it
        assertTrue(row(rows, 1).findViewById<TextView>(R.id.orderStatusDateDescriptionTextView).text.matches(Regex("\\d{1,2} [A-Z][a-z]{2} \\d{4}, \\d{2}:\\d{2}")))
        // Row 1 is expected to be the delivered order, which was placed first, so the later order
        // sits at row 0.
        row(rows, 1).performClick()

        val details = screen<OrderDetailsFragment>(activity).requireView()
        waitFor("order shown") { details.findViewById<TextView>(R.id.orderStatusTitle).text.toString() == "Delivered" }
        assertEquals("Green Basket", details.findViewById<TextView>(R.id.storeNameTextView).text.toString())
        // the store's line gives its address, and a product ordered without a variant is named once
        assertEquals("Salmiya, Block 10, Kuwait", details.findViewById<TextView>(R.id.addressFromDescriptionTextView).text.toString())
        // The first item row; the product has no variant, so its options line is empty.
        val item = row(details.findViewById(R.id.itemsRecyclerView), 0)
        assertEquals("Apples 1 kg" to "", item.findViewById<TextView>(R.id.nameTV).text.toString() to
            item.findViewById<TextView>(R.id.productVariantOptionsDescriptionTextView).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.reviewContainerLayout).visibility)
        // Help can be reached for the delivered order; clicking it starts OrderHelpActivity.
        assertTrue(details.findViewById<View>(R.id.helpContainer).isShown)
        details.findViewById<View>(R.id.helpContainer).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(OrderHelpActivity::class.java.name, help.component!!.className)
        // The help screen receives the order's code inside the parcelable extra
        // ORDER_HELP_META_DATA.
        assertEquals(delivered.info.code, help.getParcelableExtra<OrderHelpMetaData>("ORDER_HELP_META_DATA")!!.orderCode)
        details.findViewById<View>(R.id.reviewButton).performClick()

        val rate = screen<RateOrderFragment>(activity).requireView()
        assertEquals("How was Yousef Saleh, your courier?", rate.findViewById<TextView>(R.id.driverNameTV).text.toString())
        rate.findViewById<RatingBar>(R.id.storeRateBar).rating = 2f
        rate.findViewById<RatingBar>(R.id.storeRateBar).rating = 0f
        assertEquals(1f, rate.findViewById<RatingBar>(R.id.storeRateBar).rating) // a bar keeps at least one star
        // The store rating set last, 4, is the one that must reach the server.
        rate.findViewById<RatingBar>(R.id.storeRateBar).rating = 4f
        rate.findViewById<EditText>(R.id.storeFeedbackET).setText("Fresh and fast")
        rate.findViewById<RatingBar>(R.id.driverRateBar).rating = 5f
        rate.findViewById<EditText>(R.id.driverFeedbackET).setText("Kind rider")
        rate.findViewById<View>(R.id.submitBtn).performClick()
        // Submitting returns to the details screen.
        waitFor("back on details") { screenOrNull(activity) is OrderDetailsFragment }
        // the rated order asks for no review again
        waitFor("review gone") { (screenOrNull(activity) as OrderDetailsFragment).requireView().findViewById<View>(R.id.reviewContainerLayout).visibility == View.GONE }

        // The latest ratings request for this order carries the stars and comments as JSON fields.
        val rating = server.calls.last { it.path == "customer/v1/orders/${delivered.id}/ratings" }.json
        assertEquals(4, rating["store_rating"].asInt)
        assertEquals("Fresh and fast", rating["store_comment"].asString)
        assertEquals(5, rating["driver_rating"].asInt)
        assertEquals("Kind rider", rating["driver_comment"].asString)

        // reorder: the delivered order's products go into the cart
        (screenOrNull(activity) as OrderDetailsFragment).requireView().findViewById<View>(R.id.reorderContainerLayout).performClick()
        screen<CartFragment>(activity)
        waitFor("cart filled") { cart().size == 2 }
        assertEquals("Green Basket", stores.getCart()!!.storeName)
        assertEquals(mapOf("p1" to 1, "p3" to 2), cart().associate { it.productId to it.quantity })
        // The reorder also goes through a request for that order.
        assertTrue(server.calls.any { it.path == "customer/v1/orders/${delivered.id}/reorder" })
    }

    @Test
    fun anOrderWithoutACourierIsRatedForTheStoreAlone() {
        val addressId = AppStart.pointAtSignedInWithAddress(server).id
        val order = placeOrder(addressId, 101, "p1" to 2)
        // The order goes straight to Delivered, with no status 140 step, so it has no courier.
        server.setOrderStatus(order.info.code, 150, "Delivered")

        val activity = start()
        val rows = myOrders(activity, 1)
        row(rows, 0).performClick()
        val details = screen<OrderDetailsFragment>(activity).requireView()
        waitFor("order shown") { details.findViewById<TextView>(R.id.orderStatusTitle).text.toString() == "Delivered" }
        details.findViewById<View>(R.id.reviewButton).performClick()

        val rate = screen<RateOrderFragment>(activity).requireView()
        assertFalse(rate.findViewById<View>(R.id.driverNameTV).isShown)
        // Without a courier, the driver's name and rating bar are hidden.
        assertFalse(rate.findViewById<View>(R.id.driverRateBar).isShown)
        rate.findViewById<RatingBar>(R.id.storeRateBar).rating = 3f
        rate.findViewById<View>(R.id.submitBtn).performClick()
        waitFor("back on details") { screenOrNull(activity) is OrderDetailsFragment }
        val rating = server.calls.last { it.path == "customer/v1/orders/${order.id}/ratings" }.json
        // Only the store is rated; the driver rating is sent as 0.
        assertEquals(3 to 0, rating["store_rating"].asInt to rating["driver_rating"].asInt)
    }

    @Test
    fun reorderOverAnotherStoresCartAsksAndReplacesIt() {
        val addressId = AppStart.pointAtSignedInWithAddress(server).id
        // The order at store 102 is placed and delivered first, so it lists as row 1 below the
        // later order.
        val burgers = placeOrder(addressId, 102, "p4" to 1, "p5" to 2)
        server.setOrderStatus(burgers.info.code, 150, "Delivered")
        val first = placeOrder(addressId, 101, "p2" to 3)
        server.setOrderStatus(first.info.code, 150, "Delivered")

        val activity = start()
        val rows = myOrders(activity, 2)
        // The reorder link on row 0 fills the cart with that order's product p2.
        row(rows, 0).findViewById<View>(R.id.reorderTextView).performClick()
        screen<CartFragment>(activity)
        waitFor("first cart") { cart().map { it.productId } == listOf("p2") }
        // Back returns to My orders, whose list is then looked up again.
        activity.onBackPressedDispatcher.onBackPressed()

        val rowsAgain = screen<MyOrdersFragment>(activity).requireView().findViewById<RecyclerView>(R.id.myOrdersRecyclerView)
        waitFor("orders again") { rowsAgain.adapter?.itemCount == 2 }
        row(rowsAgain, 1).performClick()
        val details = screen<OrderDetailsFragment>(activity).requireView()
        waitFor("order shown") { details.findViewById<TextView>(R.id.storeNameTextView).text.toString() == "Burger Yard" }
        details.findViewById<View>(R.id.reorderContainerLayout).performClick()
        // Reordering from another store while the cart holds items asks before replacing them.
        val dialog = waitForDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.descriptionTextView).text.contains("Green Basket"))
        // The cart stays unchanged while the question is open.
        assertEquals(listOf("p2"), cart().map { it.productId })
        dialog.findViewById<View>(R.id.yesButton).performClick()
        screen<CartFragment>(activity)
        // Confirming replaces the cart with the other order's products.
        waitFor("cart replaced") { cart().map { it.productId }.sorted() == listOf("p4", "p5") }
        assertEquals("Burger Yard", stores.getCart()!!.storeName)
    }

    @Test
    fun anOrderTheServerCannotFindShowsAnErrorInsteadOfLoadingForever() {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = start()
        androidx.navigation.Navigation.findNavController(activity, R.id.sectionMain)
            .navigate(R.id.orderDetailsFragment, android.os.Bundle().apply { putInt("orderId", 999) })
        val details = screen<OrderDetailsFragment>(activity)
        // An error dialog with a description must show.
        waitFor("error shown") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.descriptionTextView) != null } }
        // The progress state must end IDLE instead of staying on loading.
        assertEquals(IBaseViewModel.Progress.IDLE, details.viewModel.progressLiveData.value)
    }

    /**
     * Taken from Koin on each read, so it follows the current test's graph.
     */
    private val stores get() = GlobalContext.get().get<StoreRepository>()

    /**
     * Blocks for the first value the cart flow emits.
     */
    private fun cart() = runBlocking { stores.fetchCart().first() }

    private fun waitForDialog(): android.app.Dialog {
        // The last dialog still showing that has a yes button, or null if there is none.
        val asking = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.yesButton) != null } }
        waitFor("dialog") { asking() != null }
        return asking()!!
    }

    private fun start(): FragmentActivity {
        // AppStart.show displays the activity's window before the test uses it.
        return AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    /**
     * Casts to MainActivity to reach its binding; this only works for that activity.
     */
    private val FragmentActivity.binding get() = (this as MainActivity).binding

    /** The My orders tab's list, once it holds [count] orders. */
    private fun myOrders(activity: FragmentActivity, count: Int): RecyclerView {
        // Selecting the bottom bar item switches to the My orders tab.
        activity.binding.navBottomBar.selectedItemId = R.id.myOrdersFragment
        val rows = screen<MyOrdersFragment>(activity).requireView().findViewById<RecyclerView>(R.id.myOrdersRecyclerView)
        waitFor("$count orders") { rows.adapter?.itemCount == count }
        return rows
    }

    /**
     * Places the order directly through the order repository, bypassing cart and checkout screens;
     * each product's id fills the first two CheckoutProduct arguments.
     */
    private fun placeOrder(addressId: Int?, storeId: Int, vararg products: Pair<String, Int>): Order = runBlocking {
        GlobalContext.get().get<PlaceOrderUseCase>().orderRepository.placeOrder(CheckoutRequest(storeId = storeId, addressId = addressId,
            products = products.map { (id, quantity) -> CheckoutProduct(id, id, null, quantity, null, emptyList()) },
            paymentMethodId = 1, shouldClaimUnlimitedFreeTrial = false)).order
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Measures and lays out the list on each poll until the row at position has a holder.
        waitFor("row $position") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The last child fragment of the sectionMain nav host, or null while there is none.
     */
    private fun screenOrNull(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.sectionMain)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Polls every 50 ms until the shown screen is a T.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T = AppStart.screen(stepMs = 50) { screenOrNull(activity) }

    /**
     * Waits up to 10 seconds by default, checking every 50 ms.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 50, done = done)
}
