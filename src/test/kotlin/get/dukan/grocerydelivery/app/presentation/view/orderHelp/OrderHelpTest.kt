/*
 * Drives order help end to end from a FragmentActivity host. openHelp calls startOrderHelp,
 * catches the intent it starts and builds the help activity from that intent; the tests then tap
 * rows, fill fields and press buttons, and wait on the navigation destination. Most tests point
 * the app at a PlatformServer and sign in themselves, then check the recorded server calls: the
 * support requests' JSON, the image uploads and the address pages asked for. One test places its
 * own order through OrderRepository to check the variant and option picked as missing. The last
 * needs no server: it binds two variant adapters to a RecyclerView to check a variant's checkbox.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOption
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProductOptionGroup
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileFragmentArgs
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import get.dukan.grocerydelivery.app.presentation.util.startOrderHelp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import androidx.recyclerview.widget.LinearLayoutManager
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest.OrderHelpProductVariantsAdapter as CompensationVariantsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpItems.OrderHelpProductVariantsAdapter as ItemsVariantsAdapter
import java.io.File

/**
 * From a placed order, help is opened as the order screens open it; cancelling with a reason
 * shows the request's status, and a missing-items request (two products, a photo, a refund
 * method) reaches the server, while too few photos keep the photo screen from going on.
 */
@RunWith(RobolectricTestRunner::class)
// the photo list draws the picked photo, which needs the real image decoder
class OrderHelpTest {
    /**
     * There is no shared setup, since the tests need the server in different states, and the last
     * test never points the app at it.
     */
    private val server = PlatformServer()

    /**
     * Runs after every test, including the one that never started the server's use.
     */
    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun cancellationAndMissingItemsRequestsReachTheServer() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55508888")
        // single() requires the signed-in account to have exactly one order.
        val code = server.orderCodes().single()

        // Cancel: pick a reason and send it; the request's status screen shows it.
        var help = openHelp(code)
        clickRow(help, "Cancel my order")
        clickRow(help, "Ordered by mistake", R.id.contentLayout)
        // the tool bar names the option, the page its header, and the order's total its currency
        assertTrue(listOf("Cancel my order", "Cancel order", "KWD 3.850").all { find(help.window.decorView, it) != null })
        help.findViewById<View>(R.id.submitButton).performClick()
        // The header must also start with "Request #", which shows the status screen has its
        // request loaded and not just its layout.
        waitFor("the request status") { destination(help) == R.id.orderHelpCustomerSupportRequestStatusFragment && text(help, R.id.headerText).startsWith("Request #") }
        val cancel = server.calls.single { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        assertEquals("cancel_order", cancel["customer_support_request_type"].asString)
        // the status names the request as the help option named it
        assertEquals("Cancel my order", text(help, R.id.bodyText))
        // The picked reason is sent as its reason type.
        assertEquals("mistake", cancel["reason_type"].asString)

        // Missing items: two products, then the photo screen refuses to go on without a photo.
        help = openHelp(code)
        clickRow(help, "Items are missing")
        clickRow(help, "Apples 1 kg", R.id.content_layout)
        clickRow(help, "Bananas 1 kg", R.id.content_layout)
        help.findViewById<View>(R.id.continueButton).performClick()
        waitFor("the photo screen") { destination(help) == R.id.orderHelpUploadFileFragment }
        assertFalse(help.findViewById<View>(R.id.continueButton).isEnabled)

        // One photo through the picker, a comment, then the refund method.
        help.findViewById<View>(R.id.uploadComponentButtonView).performClick()
        val picker = shadowOf(help).nextStartedActivityForResult
        // The picker's result carries a real JPEG file, which the thumbnail needs in order to
        // decode.
        shadowOf(help).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo("bag")))
        // The continue button turns on once one photo is listed, because the minimum is one.
        waitFor("the photo in the list") { help.findViewById<View>(R.id.continueButton).isEnabled }
        waitFor("its thumbnail") { help.findViewById<ImageView>(R.id.fileImage)?.drawable != null }
        help.findViewById<EditText>(R.id.inputEditText).setText("The bananas were not in the bag")
        help.findViewById<View>(R.id.continueButton).performClick()
        waitFor("the refund methods") { destination(help) == R.id.orderHelpRefundPaymentMethodsFragment }
        // Submit is off until a refund method is picked.
        assertFalse(help.findViewById<View>(R.id.submitButton).isEnabled)
        clickRow(help, "Wallet")
        help.findViewById<View>(R.id.submitButton).performClick()
        waitFor("the request status") { destination(help) == R.id.orderHelpCustomerSupportRequestStatusFragment }

        // last() because the cancellation earlier in this test was also a POST to the same path.
        val refund = server.calls.last { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        assertEquals("missing_items", refund["customer_support_request_type"].asString)
        assertEquals("wallet", refund["refund_payment_method"].asString)
        assertEquals("The bananas were not in the bag", refund["reason"].asString)
        assertEquals(listOf("p1", "p2"), refund["products"].asJsonArray.map { it.asJsonObject["variant_id"].asString })
        // One photo picked gives one image in the request, after its upload call.
        assertEquals(1, refund["images"].asJsonArray.size())
        assertTrue(server.calls.any { it.path == "customer/v1/support-requests/upload-image" })
    }

    @Test
    fun anAddressTypedByHandIsSentOnlyOnceTyped() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55508888")
        val help = openHelp(server.orderCodes().single())
        clickRow(help, "Change the address")
        waitFor("the addresses screen") { destination(help) == R.id.orderHelpOrderAddressesFragment }
        help.findViewById<View>(R.id.enterAddressManuallyButton).performClick()
        waitFor("the address field") { destination(help) == R.id.orderHelpManualInputFragment }
        // Continue is off while the address field is empty.
        assertFalse(help.findViewById<View>(R.id.continueButton).isEnabled)
        help.findViewById<EditText>(R.id.inputEditText).setText("Block 4, Street 2, House 7")
        help.findViewById<View>(R.id.continueButton).performClick()

        waitFor("the request status") { destination(help) == R.id.orderHelpCustomerSupportRequestStatusFragment }
        val sent = server.calls.single { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        // The typed address is sent as the reason of a change-address request.
        assertEquals("change_address" to "Block 4, Street 2, House 7", sent["customer_support_request_type"].asString to sent["reason"].asString)
    }

    @Test
    fun theAddressesShownAgainAfterASecondPageStartFromTheFirstPage() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55508888")
        // Eight more addresses, so the list holds more than its first page and a drag can ask for
        // page 2.
        repeat(8) { AppStart.addAddress("Home $it", "29.3375", "48.0758") }
        val help = openHelp(server.orderCodes().single())
        clickRow(help, "Change the address")
        waitFor("the addresses") { find(help.window.decorView, "Home 0") != null }
        // a finger drags the list up, which asks for the next page
        val rows = help.findViewById<RecyclerView>(R.id.addressesRecyclerView)
        // Down at 90% of the list's height, moves to 60% and 30%, and up at 30%: a drag upward
        // over 60% of the height at x = 50.
        listOf(0.9f, 0.6f, 0.3f, 0.3f).zip(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            .forEach { (y, action) -> rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, rows.height * y, 0)) }
        // The page query of each address call, in call order.
        fun pages() = server.calls.filter { it.path.endsWith("help-options/address") }.map { it.query["page"] }
        // The drag must cause exactly one more call, for page 2.
        waitFor("the second page") { pages() == listOf("1", "2") }
        // the address field and back: the list's view is made again on the same view model
        help.findViewById<View>(R.id.enterAddressManuallyButton).performClick()
        waitFor("the address field") { destination(help) == R.id.orderHelpManualInputFragment }
        help.onBackPressedDispatcher.onBackPressed()
        // Coming back asks again, and it must ask for page 1, not continue from page 2.
        waitFor("the addresses asked again") { pages().size == 3 }
        assertEquals("1", pages().last())
        // the list comes back where the finger left it: scrolled up to its top, the first page's first address shows
        val shown = help.findViewById<RecyclerView>(R.id.addressesRecyclerView)
        waitFor("the addresses again") { (shown.adapter?.itemCount ?: 0) > 0 }
        // Scrolls to the top, where the first page's first address should be.
        shown.scrollToPosition(0)
        waitFor("the first address") { find(help.window.decorView, "Home 0") != null }
    }

    @Test
    fun aProductIsPickedAsMissingByItsVariantAndOptions() {
        AppStart.pointAtSignedInWithAddress(server)
        // A double burger with cheese and ketchup.
        val burger = CheckoutProduct("p4", "v2", 2, 1, null, listOf(CheckoutProductOptionGroup("g1", listOf(CheckoutProductOption("o1", 1))),
            CheckoutProductOptionGroup("g2", listOf(CheckoutProductOption("o3", 1)))))
        // Places a second order straight through the repository, delivered to the saved address.
        runBlocking { GlobalContext.get().get<OrderRepository>().placeOrder(CheckoutRequest(storeId = 102, products = listOf(burger), paymentMethodId = 1,
            addressId = GlobalContext.get().get<GetSavedAddressUseCase>().getSavedAddress()!!.id, shouldClaimUnlimitedFreeTrial = null)) }
        // last() takes the order just placed, not the one the sign-in brought.
        val help = openHelp(server.orderCodes().last())
        clickRow(help, "Items are missing")
        // Opened, the burger lists its variant and options: only the cheese is missing.
        clickRow(help, "Classic burger", R.id.expand_collapse_arrow_image_view)
        waitFor("the variant and options") { listOf("Double", "Cheese", "Ketchup").all { find(help.window.decorView, it) != null } }
        // The option's rootLayout unchecks that option alone, leaving the variant with its other
        // option.
        clickRow(help, "Cheese", R.id.rootLayout)
        help.findViewById<View>(R.id.continueButton).performClick()
        waitFor("the photo screen") { destination(help) == R.id.orderHelpUploadFileFragment }
        val host = help.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Reads the one product handed to the photo screen.
        val picked = OrderHelpUploadFileFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).customerSupportRequestProducts!!.single()
        // The product is sent by its variant with the options still checked: o1, not o3.
        assertEquals("v2" to listOf("o1"), picked.variantId to picked.options)
    }

    @Test
    fun uncheckingOneOfAVariantsTwoCheckedOptionsLeavesTheVariantChecked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A function, so each adapter gets its own variant and a click in the first adapter cannot
        // change the variant checked in the second.
        fun double() = OrderHelpProductVariant("v2", "Double", "op-1",
            listOf(OrderHelpProductOption("o1", "Cheese", true), OrderHelpProductOption("o3", "Ketchup", true)), isSelected = true)
        val (first, second) = double() to double()
        // Both adapters get the same case: a compensation-flow adapter and an items adapter, each
        // with no-op callbacks.
        listOf(first to CompensationVariantsAdapter(listOf(first), {}, {}, {}), second to ItemsVariantsAdapter(listOf(second), {}, {}, {}))
            .forEach { (variant, adapter) ->
                val rows = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
                // Replaces the content view for each adapter, so the list found below is the
                // current one.
                activity.setContentView(rows)
                // A manual measure and layout, 1080 wide and at most 4000 high, so the
                // RecyclerView binds its first row without a frame pass.
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                rows.layout(0, 0, 1080, rows.measuredHeight)
                val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
                // the cheese unchecked, the ketchup still is
                row.findViewById<RecyclerView>(R.id.optionsRecyclerView).getChildAt(0).performClick()
                // The ketchup is still checked, so the variant must stay selected.
                assertTrue(variant.isSelected)
                // Checks that the variant's checkbox was drawn from the selected box drawable.
                assertEquals(R.drawable.ic_check_box_selected, shadowOf(row.findViewById<ImageView>(R.id.checkboxImageView).drawable).createdFromResId)
            }
    }

    /** Opens order help for the order as the tracking and order-details screens do. */
    private fun openHelp(code: String): FragmentActivity {
        // The host activity only calls startOrderHelp; Robolectric records the activity it starts.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The order id is the code without its "ORD-" prefix.
        startOrderHelp(host, OrderHelpMetaData(code.removePrefix("ORD-").toInt(), "Placed", code, null))
        val intent = shadowOf(host).nextStartedActivity
        // Builds and resumes the activity class named in the recorded intent, with that intent.
        val help = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        // The options are ready once "Items are missing" shows.
        waitFor("the help options") { find(help.window.decorView, "Items are missing") != null }
        return help
    }

    /**
     * The nav host is found among the activity's fragments, and its current destination id is
     * returned; it is null before any graph is set.
     */
    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController.currentDestination?.id

    /**
     * A missing view or missing text reads as no text, so a wait can keep polling instead of
     * failing.
     */
    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** Taps the list row showing [label], or the view [childId] inside that row. */
    private fun clickRow(activity: FragmentActivity, label: String, childId: Int? = null) {
        // Each poll that does not find the label scrolls every list on, so a row below the fold
        // comes into view. scrollOn gives false in every case, so the wait ends only when the
        // label is found.
        waitFor(label) { find(activity.window.decorView, label) != null || scrollOn(activity.window.decorView) }
        var row: View = find(activity.window.decorView, label)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        (childId?.let { row.findViewById(it) } ?: row).performClick()
        // Runs the work the click posted.
        idle()
    }

    /** Scrolls the lists one row on, as a finger would; false once every list is at its end. */
    private fun scrollOn(view: View): Boolean = when {
        // Half the list's height is scrolled on each poll, only while the list can still move
        // down.
        view is RecyclerView && view.canScrollVertically(1) -> { view.scrollBy(0, view.height / 2); false }
        // Each child is visited, since no branch gives true.
        view is ViewGroup -> (0 until view.childCount).any { scrollOn(view.getChildAt(it)) }.let { false }
        else -> false
    }

    /**
     * Unlike a bare text match, a label must also be shown, so text in views that are hidden or
     * scrolled away does not count.
     */
    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    /**
     * A real 40 by 40 JPEG, so the photo's thumbnail can decode.
     */
    private fun photo(name: String): Uri {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, "$name.jpg")
        // Compressed at quality 90 into the file; use closes the stream.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /**
     * Runs every task waiting on the main looper now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Leaves the polling step at AppStart's default.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, done = done)
}
