/*
 * Places two orders through the repository, moves the first to "On the way" on the local server,
 * then walks from the my-orders tab into tracking for each. The on-the-way order is checked for
 * its status, a driver position written to the Firebase database, the dial and order-help intents,
 * and the status timeline. The other order is cancelled from the bottom sheet. Screens are found
 * by polling the last child fragment of the main section, and list rows by measuring and laying
 * out the list by hand.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.presentation.view.cancelOrder.CancelOrderDialogFragment
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpActivity
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.OrderStatusTimelineDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.myOrders.MyOrdersFragment
import kotlinx.coroutines.runBlocking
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

/**
 * Orders placed earlier show in my orders; the one on its way opens in tracking with its
 * status, the driver's position, the rider's number to call, order help and the timeline; the placed one is
 * cancelled there and shows cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {
    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun onTheWayOrderShowsStatusAndDriverAndPlacedOrderIsCancelled() {
        val addressId = AppStart.pointAtSignedInWithAddress(server).id
        val onTheWay = placeOrder(addressId, 101, "p1" to 2, "p2" to 1)
        val placed = placeOrder(addressId, 102, "p4" to 1, "p5" to 1)
        // Only the first order's status changes; the second stays "Placed".
        server.setOrderStatus(onTheWay.info.code, 140, "On the way")

        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Switching the bottom bar's tab opens my orders.
        activity.binding.navBottomBar.selectedItemId = R.id.myOrdersFragment
        val rows = screen<MyOrdersFragment>(activity).requireView().findViewById<RecyclerView>(R.id.myOrdersRecyclerView)
        waitFor("two orders") { rows.adapter?.itemCount == 2 }
        // The newer order is listed first, so the on-the-way order, placed first, is at position
        // 1.
        row(rows, 1).performClick()

        var tracking = screen<TrackingFragment>(activity)
        waitFor("status") { tracking.binding.orderStatusTV.text.toString() == "On the way" }
        // on its way, the order can no longer be cancelled: no cancel button is offered
        assertFalse(tracking.binding.orderDetailsBottomSheet.cancelOrderBtn.isShown)
        // Writing the driver under deliveries/<order code> is what moves the rider marker on the
        // tracking map.
        FirebaseDatabase.getInstance().reference.child("deliveries").child(onTheWay.info.code)
            .setValue(mapOf("driverId" to 7, "latitude" to 29.341, "longitude" to 48.081))
        val map = tracking.childFragmentManager.findFragmentById(R.id.mapFragment) as get.dukan.grocerydelivery.app.presentation.view.trackingMap.TrackingMapFragment
        // Waits on latitude, then checks longitude exactly, with zero tolerance.
        waitFor("driver on the map") { map.riderMarker?.position?.latitude == 29.341 }
        assertEquals(48.081, map.riderMarker!!.position.longitude, 0.0)
        // Tracking asked the server for a Firebase token.
        assertTrue(server.calls.any { it.path == "customer/v1/auth/firebase-auth-token" })
        tracking.binding.orderDetailsBottomSheet.callImg.performClick()
        // Robolectric records started activities instead of launching them; the call button starts
        // a dial intent.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+96550000007", dial.data.toString())
        tracking.binding.toolbar.toolbarSupportImg.performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(OrderHelpActivity::class.java.name, help.component!!.className)
        // Order help gets the order's code inside its metadata extra.
        assertEquals(onTheWay.info.code, help.getParcelableExtra<OrderHelpMetaData>("ORDER_HELP_META_DATA")!!.orderCode)
        tracking.binding.deliveryTimeline.performClick()
        val timeline = screen<OrderStatusTimelineDialogFragment>(activity)
        // Three entries, with the current status as the header.
        waitFor("timeline") { timeline.binding.itemsRecycler.adapter?.itemCount == 3 }
        assertEquals("On the way", timeline.binding.headerTitle.text.toString())
        timeline.dismiss()
        // Waits until tracking is shown again after the dialog closes.
        screen<TrackingFragment>(activity)

        activity.onBackPressedDispatcher.onBackPressed()
        val rowsAgain = screen<MyOrdersFragment>(activity).requireView().findViewById<RecyclerView>(R.id.myOrdersRecyclerView)
        waitFor("orders again") { rowsAgain.adapter?.itemCount == 2 }
        // Position 0 is the order that is still "Placed".
        row(rowsAgain, 0).performClick()
        tracking = screen<TrackingFragment>(activity)
        waitFor("placed status") { tracking.binding.orderStatusTV.text.toString() == "Placed" }
        // changing one's mind: the dialog's return button sends nothing
        tracking.binding.orderDetailsBottomSheet.cancelOrderBtn.performClick()
        // The dialog is matched by its type because screen is asked only for a Fragment.
        screen<Fragment>(activity) { it is CancelOrderDialogFragment }.requireView().findViewById<View>(R.id.return_button).performClick()
        screen<TrackingFragment>(activity)
        Thread.sleep(1000) // the cancel button ignores taps within a second
        tracking.binding.orderDetailsBottomSheet.cancelOrderBtn.performClick()
        screen<Fragment>(activity) { it is CancelOrderDialogFragment }.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitFor("cancelled status") { tracking.binding.orderStatusTV.text.toString() == "Cancelled" }
        // The return tap sent no cancel, so exactly one cancel reached the server, and it was for
        // the placed order.
        assertEquals(1, server.calls.count { it.path.endsWith("/cancel") })
        assertTrue(server.calls.any { it.method == "POST" && it.path == "customer/v1/orders/${placed.id}/cancel" })
    }

    /**
     * Each pair is a product id and its quantity; the id fills both leading fields of a checkout
     * product.
     */
    private fun placeOrder(addressId: Int?, storeId: Int, vararg products: Pair<String, Int>): Order = runBlocking {
        GlobalContext.get().get<PlaceOrderUseCase>().orderRepository.placeOrder(CheckoutRequest(storeId = storeId, addressId = addressId,
            products = products.map { (id, quantity) -> CheckoutProduct(id, id, null, quantity, null, emptyList()) },
            paymentMethodId = 1, shouldClaimUnlimitedFreeTrial = false)).order
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") {
            // Measures at 1080 px wide and up to 1920 px tall, then lays out at the measured
            // height. This happens on every poll, so rows get bound without waiting for a layout
            // pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the last child of the main section's fragment host once match accepts it and its
     * view exists; by default match requires a T.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity, crossinline match: (Fragment) -> Boolean = { it is T }): T {
        var found: Fragment? = null
        waitFor(T::class.java.simpleName) {
            found = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)?.childFragmentManager?.fragments?.lastOrNull()
            found != null && match(found!!) && found!!.view != null
        }
        return found as T
    }

    /**
     * Polls every 50 ms, for ten seconds unless told otherwise.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 50, done = done)
}
