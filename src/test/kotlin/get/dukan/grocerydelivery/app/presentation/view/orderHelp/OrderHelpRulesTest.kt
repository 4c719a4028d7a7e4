/*
 * Tests the order-help rules against a PlatformServer. Tests read help content through the
 * Koin-provided GetOrderHelpContentUseCase repository, drive OrderHelpRefundMethodsViewModel
 * directly, or open one screen of the order-help navigation graph as its start destination. setUp
 * points the app at the server, signs in and reads the id of the one order the server holds, and
 * meta() and request() build every screen's data and request for that id. Results are checked
 * through server.calls, which holds the method, path, query and JSON body of each call, and
 * through the views. Asynchronous work is awaited by polling with waitFor or by idling the main
 * looper, and tearDown stops Koin and the server so the next test starts afresh.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.freshchat.consumer.sdk.Freshchat
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.NavGraphOrderHelpDirections
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportProductSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.OrderHelpRefundMethodsViewModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileFragmentArgs
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileItemsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.UploadFileActions
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.UploadFileResultCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import java.io.File
import java.time.Duration

/**
 * Order-help rules: a cancellation reason that needs words is sent only with them; products are chosen
 * before the photos; a missing-items request goes through photos (within the content's minimum and
 * maximum, with a comment of at most the content's length) and a refund method; the refund step
 * uploads every photo before it sends the request, and a photo that can't be read stops the
 * request; a chat opened from help saves the chat's new restore id on the order; the timeline shows
 * the order's delivery log. Screens are
 * opened on the order-help graph at the content the server gave.
 */
@RunWith(RobolectricTestRunner::class)
// the photo list draws the picked photos, which needs the real image decoder
class OrderHelpRulesTest {
    /**
     * A fresh server for each test instance, so server.calls holds only the calls made by that
     * test.
     */
    private val server = PlatformServer()
    private var orderId = 0

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55508888")
        // single() throws unless the server holds exactly one order; its code loses the "ORD-"
        // prefix, so "ORD-42" gives the id 42.
        orderId = server.orderCodes().single().removePrefix("ORD-").toInt()
    }

    @After
    fun tearDown() {
        // Stopping Koin clears GlobalContext, so the next test's AppStart can start it again.
        stopKoin()
        server.stop()
    }

    @Test
    fun missingItemsAskForPhotosWithinLimitsThenARefundMethod() = runBlocking {
        // Reads the content straight from the repository, without any screen, to check how the
        // missing-items steps are chained.
        val info = GlobalContext.get().get<GetOrderHelpContentUseCase>().repository.getOrderHelpContent(orderId, "missing_items")
        assertEquals(OrderHelpContentType.CUSTOMER_SUPPORT_PRODUCT_SELECTION, info.orderHelpContent!!.type)
        val selection = info.orderHelpContent!!.content as CustomerSupportProductSelectionModel
        assertEquals(listOf("Apples 1 kg", "Bananas 1 kg", "Fresh milk 1 l"), selection.products.map { it.name })

        // Each step's button carries the next step's content: product selection leads to the photo
        // upload, and the upload leads to the refund choice.
        val photos = selection.button.orderHelpContent!!
        assertEquals(OrderHelpContentType.FILE_UPLOAD, photos.type)
        val upload = (photos.content as UploadFileModel).uploadContent
        // The upload step must allow at least one photo and at most three; the photo-screen test
        // below relies on the same limits.
        assertEquals(1 to 3, upload.minNumberOfItems to upload.maxNumberOfItems)

        val refund = (photos.content as UploadFileModel).button.orderHelpContent!!
        assertEquals(OrderHelpContentType.CUSTOMER_SUPPORT_REFUND_SELECTION, refund.type)
        assertEquals(listOf("wallet", "card"), (refund.content as CustomerSupportRefundPaymentMethodSelectionModel).options!!.map { it.refundType })
    }

    @Test
    fun theRefundStepUploadsEveryPhotoThenSendsTheRequest() {
        // The view model comes from Koin with the order's meta data already set.
        val viewModel = refundViewModel()
        viewModel.submitCompensationRequest(request(listOf(photo("bag"), photo("receipt"))))
        // messageEvent is set only when the submission finishes, so polling on it waits out both
        // uploads and the final POST.
        waitFor("the request status") { viewModel.messageEvent.value != null }

        // Two photos give two upload calls, one for each photo.
        assertEquals(2, server.calls.count { it.path == "customer/v1/support-requests/upload-image" })
        // single() also proves the request itself was posted exactly once.
        val sent = server.calls.single { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        assertEquals("wallet", sent["refund_payment_method"].asString)
        assertEquals(2, sent["images"].asJsonArray.size())
        assertEquals(listOf("p1", "p2"), sent["products"].asJsonArray.map { it.asJsonObject["variant_id"].asString })
        // On success the message event is the navigation to the request-status screen.
        assertTrue(viewModel.messageEvent.value is NavGraphOrderHelpDirections.ActionGlobalOrderHelpCustomerSupportRequestStatusFragment)
    }

    @Test
    fun aPhotoThatCannotBeReadStopsTheRequest() {
        val viewModel = refundViewModel()
        // The second URI points at a file that was never written, so its upload cannot read it.
        viewModel.submitCompensationRequest(request(listOf(photo("bag"), "file:///missing/photo.jpg")))
        // Each failed upload is tried three times, two and four seconds apart (the looper's clock).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        waitFor("the error") { viewModel.errorEvent.value != null }

        // The failed photo must stop the request, so the support-request POST never happens.
        assertTrue(server.calls.none { it.method == "POST" && it.path == "customer/v1/support-requests" })
    }

    @Test
    fun photosStayWithinTheLimitsAndTheCommentWithinItsLength() {
        val selection = content("missing_items") as CustomerSupportProductSelectionModel
        val photos = selection.button.orderHelpContent!!.content as UploadFileModel
        val screen = open(R.id.orderHelpUploadFileFragment,
            NavGraphOrderHelpDirections.createUploadFile(meta(), photos, "missing_items", null, null, null, null).arguments)
        val next = screen.findViewById<View>(R.id.continueButton)
        // With no photo the continue button is off, because the minimum is one.
        assertFalse(next.isEnabled)

        // Three picks reach the maximum of three.
        listOf("bag", "receipt", "shelf").forEach { pick(screen, it) }
        waitFor("three photos") { screen.findViewById<RecyclerView>(R.id.uploadItensRecyclerView).adapter!!.itemCount == 3 }
        assertTrue(next.isEnabled)
        // At the maximum the add-photo button stops taking clicks.
        assertFalse(screen.findViewById<View>(R.id.uploadComponentButtonView).isClickable)

        val comment = screen.findViewById<EditText>(R.id.inputEditText)
        comment.setText("x".repeat(250))
        // 250 characters typed leave 200, the comment length allowed by the content.
        assertEquals(200, comment.text.length)
    }

    @Test
    fun aPickerClosedWithoutAPhotoTakesTheLoadingAway() {
        val photos = (content("missing_items") as CustomerSupportProductSelectionModel).button.orderHelpContent!!.content as UploadFileModel
        val screen = open(R.id.orderHelpUploadFileFragment,
            NavGraphOrderHelpDirections.createUploadFile(meta(), photos, "missing_items", null, null, null, null).arguments)
        // The nav host's primary navigation fragment is the screen that is showing, here the
        // upload fragment.
        val fragment = navHost(screen).childFragmentManager.primaryNavigationFragment as OrderHelpUploadFileFragment
        // the picker opens behind the loading, then is closed without a photo
        UploadFileActions(fragment, 2).invoke(Intent())
        UploadFileResultCallback(fragment).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        // Passes if no loading dialog exists or the dialog is hidden.
        assertFalse(ProgressLoadingHelper.getInstance().dialog?.isShowing == true)
    }

    @Test
    fun aChatOpenedFromHelpSavesItsRestoreIdOnTheOrder() {
        val support = content("talk_to_us") as CustomerSupportContentModel
        // A Freshchat user is identified before the screen opens, so the chat started from help
        // has a user whose restore id can be saved.
        Freshchat.getInstance(app).identifyUser("c0ffee02", null)
        val screen = open(R.id.orderHelpCustomerSupportFragment, NavGraphOrderHelpDirections.createCustomerSupport(meta(), support).arguments)
        clickRow(screen, "Chat with us")

        // The restore id is saved with a PATCH to the order's fresh-chat path.
        waitFor("the restore id on the order") { server.calls.any { it.method == "PATCH" && it.path == "customer/v1/orders/$orderId/fresh-chat" } }
        // last() takes the newest call in case the id was saved more than once.
        val saved = server.calls.last { it.path == "customer/v1/orders/$orderId/fresh-chat" }.json["restore_id"].asString
        // The saved id must equal the one the Freshchat SDK now holds for the user.
        assertEquals(Freshchat.getInstance(app).user.restoreId, saved)
    }

    @Test
    fun aReasonThatNeedsWordsIsSentOnlyWithThem() {
        val cancel = content("cancel_order") as CancelRequestModel
        val screen = open(R.id.orderHelpCancellationReasonFragment, NavGraphOrderHelpDirections.createCancellationReason(meta(), cancel).arguments)
        val submit = screen.findViewById<View>(R.id.submitButton)
        // Submit is off until a reason is picked.
        assertFalse(submit.isEnabled)
        clickRow(screen, "Other", R.id.contentLayout)
        // "Other" needs words, so picking it alone leaves submit off.
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.reasonEditText).setText("Changed my mind")
        assertTrue(submit.isEnabled)
        submit.performClick()

        waitFor("the request") { server.calls.any { it.method == "POST" && it.path == "customer/v1/support-requests" } }
        val sent = server.calls.single { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        // The reason type and the typed words are sent together.
        assertEquals("other" to "Changed my mind", sent["reason_type"].asString to sent["reason"].asString)
    }

    @Test
    fun productsMustBeChosenBeforeThePhotos() {
        val selection = content("missing_items") as CustomerSupportProductSelectionModel
        val screen = open(R.id.customerSupportProductSelectionFragment,
            NavGraphOrderHelpDirections.createCustomerSupportProductSelection(meta(), selection).arguments)
        // Continue stays hidden until at least one product is checked.
        assertFalse(screen.findViewById<View>(R.id.continueButton).isShown)
        // The click goes to each row's content_layout, the part that checks the product.
        clickRow(screen, "Apples 1 kg", R.id.content_layout)
        clickRow(screen, "Bananas 1 kg", R.id.content_layout)
        screen.findViewById<View>(R.id.continueButton).performClick()

        waitFor("the photo screen") { navController(screen).currentDestination?.id == R.id.orderHelpUploadFileFragment }
        // The photo screen's arguments are read from the new back-stack entry to see what was
        // handed on.
        val args = OrderHelpUploadFileFragmentArgs.fromBundle(navController(screen).currentBackStackEntry!!.arguments!!)
        // The two checked rows are passed on by their variant ids, in list order.
        assertEquals(listOf("p1", "p2"), args.customerSupportRequestProducts!!.map { it.variantId })
        assertEquals("missing_items", args.customerSupportRequestType)
    }

    @Test
    fun theTimelineShowsTheOrdersDeliveryLog() {
        val timeline = content("where_is_my_order") as TimeLineContentModel
        val screen = open(R.id.orderHelpTimelineFragment, NavGraphOrderHelpDirections.createTimeline(meta(), timeline).arguments)
        // The headline fills only after the delivery log loads, so the wait covers that call.
        waitFor("the delivery log") { screen.findViewById<TextView>(R.id.headlineTitle).text.toString() == "Placed" }
        assertEquals("The store has your order", screen.findViewById<TextView>(R.id.headlineDescription).text.toString())
        assertTrue(server.calls.any { it.path == "customer/v1/orders/$orderId/delivery-log" })
    }

    /**
     * Read on every use, so it always gives the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The order code is built back from the id in the same "ORD-" form the server uses.
     */
    private fun meta() = OrderHelpMetaData(orderId, "Placed", "ORD-$orderId", null, "missing_items", "Items are missing")

    /**
     * Blocks on the repository call and returns only the step's content, so callers cast it to the
     * model they expect.
     */
    private fun content(slug: String) = runBlocking {
        GlobalContext.get().get<GetOrderHelpContentUseCase>().repository.getOrderHelpContent(orderId, slug).orderHelpContent!!.content
    }

    /** Opens [destination] of the order-help graph with [args], in a host activity. */
    private fun open(destination: Int, args: Bundle): FragmentActivity {
        // A plain FragmentActivity, created, started and resumed, hosts the graph.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once so its navController can be used next; making it the
        // primary navigation fragment is how navHost finds it later.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph's start destination becomes the screen under test, so setGraph opens it with
        // args as its arguments.
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_order_help).apply { setStartDestination(destination) }
        host.navController.setGraph(graph, args)
        // Runs the posted work so the fragment's view exists before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun navController(activity: FragmentActivity) = navHost(activity).navController

    /** Taps the list row showing [label], or the view [childId] inside that row. */
    private fun clickRow(activity: FragmentActivity, label: String, childId: Int? = null) {
        // Waits until a TextView with exactly this text is in the window.
        waitFor(label) { find(activity.window.decorView, label) != null }
        var row: View = find(activity.window.decorView, label)!!
        // Climbs from the label to the list row, meaning the view whose parent is the
        // RecyclerView. A label outside any RecyclerView ends the climb at the window root, where
        // the cast fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        (childId?.let { row.findViewById(it) } ?: row).performClick()
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a photo as the picker stand-in hands it back. */
    private fun pick(activity: FragmentActivity, name: String) {
        // The tap starts the picker for a result, which Robolectric records instead of opening it.
        activity.findViewById<View>(R.id.uploadComponentButtonView).performClick()
        // Takes the recorded picker request so its result can be delivered.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Returns a successful result with the photo's file URI as its data, as a real picker
        // would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo(name))))
        // A pick counts only once the adapter holds an item with this name, so picks that run in a
        // row are each awaited.
        waitFor("photo $name") { activity.findViewById<RecyclerView>(R.id.uploadItensRecyclerView).adapter!!.itemCount > 0 &&
            (activity.findViewById<RecyclerView>(R.id.uploadItensRecyclerView).adapter as OrderHelpUploadFileItemsAdapter).items.any { it.itemName == name } }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label exactly,
     * visible or not.
     */
    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    /**
     * also sets the meta data before the view model is returned, ahead of any submission.
     */
    private fun refundViewModel() = GlobalContext.get().get<OrderHelpRefundMethodsViewModel>().also {
        it.orderHelpMetaData = meta()
    }

    /**
     * Two products, p1 and p2, and the wallet refund method; the refund test checks these values
     * in the JSON that is sent.
     */
    private fun request(images: List<String>) = OrderHelpCustomerSupportRequest(
        orderId, "missing_items", refundPaymentMethod = "wallet",
        products = listOf(OrderHelpCustomerSupportRequestProduct("op-1", "p1", emptyList()), OrderHelpCustomerSupportRequestProduct("op-2", "p2", emptyList())),
        images = images
    )

    /** A picked photo, as the picker hands it back: a file in the app's cache. */
    private fun photo(name: String): String {
        // Writes a few bytes into the cache under the given name, enough for a readable file but
        // not a real image.
        val file = File(app.cacheDir, "$name.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, name.length.toByte())) }
        // A file URI, the same form the picker result carries.
        return Uri.fromFile(file).toString()
    }

    /**
     * Polls done every 50 ms, giving up after ten seconds unless the caller sets another timeout.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 50, done = done)
}
