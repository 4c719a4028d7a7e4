package get.dukan.grocerydelivery.app.presentation.view.orderHelp

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.NavGraphOrderHelpDirections
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportProductSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequestProduct
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.UploadFileModel
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.OrderHelpRefundMethodsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import java.io.File
import java.time.Duration

/**
 * J17 rules: a missing-items request goes through photos (within the content's minimum and
 * maximum) and a refund method; the refund step uploads every photo before it sends the request,
 * and a photo that can't be read stops the request.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHelpRulesTest {
    private val server = PlatformServer()
    private var orderId = 0

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55508888")
        orderId = server.orderCodes().single().removePrefix("ORD-").toInt()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun missingItemsAskForPhotosWithinLimitsThenARefundMethod() = runBlocking {
        val info = GlobalContext.get().get<GetOrderHelpContentUseCase>().repository.getOrderHelpContent(orderId, "missing_items")
        assertEquals(OrderHelpContentType.CUSTOMER_SUPPORT_PRODUCT_SELECTION, info.orderHelpContent!!.type)
        val selection = info.orderHelpContent!!.content as CustomerSupportProductSelectionModel
        assertEquals(listOf("Apples 1 kg", "Bananas 1 kg", "Fresh milk 1 l"), selection.products.map { it.name })

        val photos = selection.button.orderHelpContent!!
        assertEquals(OrderHelpContentType.FILE_UPLOAD, photos.type)
        val upload = (photos.content as UploadFileModel).uploadContent
        assertEquals(1 to 3, upload.minNumberOfItems to upload.maxNumberOfItems)

        val refund = (photos.content as UploadFileModel).button.orderHelpContent!!
        assertEquals(OrderHelpContentType.CUSTOMER_SUPPORT_REFUND_SELECTION, refund.type)
        assertEquals(listOf("wallet", "card"), (refund.content as CustomerSupportRefundPaymentMethodSelectionModel).options!!.map { it.refundType })
    }

    @Test
    fun theRefundStepUploadsEveryPhotoThenSendsTheRequest() {
        val viewModel = refundViewModel()
        viewModel.submitCompensationRequest(request(listOf(photo("bag"), photo("receipt"))))
        waitFor("the request status") { viewModel.messageEvent.value != null }

        assertEquals(2, server.calls.count { it.path == "customer/v1/support-requests/upload-image" })
        val sent = server.calls.single { it.method == "POST" && it.path == "customer/v1/support-requests" }.json
        assertEquals("wallet", sent["refund_payment_method"].asString)
        assertEquals(2, sent["images"].asJsonArray.size())
        assertEquals(2, sent["products"].asJsonArray.size())
        assertTrue(viewModel.messageEvent.value is NavGraphOrderHelpDirections.ActionGlobalOrderHelpCustomerSupportRequestStatusFragment)
    }

    @Test
    fun aPhotoThatCannotBeReadStopsTheRequest() {
        val viewModel = refundViewModel()
        viewModel.submitCompensationRequest(request(listOf(photo("bag"), "file:///missing/photo.jpg")))
        // Each failed upload is tried three times, two and four seconds apart (the looper's clock).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        waitFor("the error") { viewModel.errorEvent.value != null }

        assertTrue(server.calls.none { it.method == "POST" && it.path == "customer/v1/support-requests" })
    }

    private fun refundViewModel() = GlobalContext.get().get<OrderHelpRefundMethodsViewModel>().also {
        it.orderHelpMetaData = OrderHelpMetaData(orderId, "Placed", "ORD-$orderId", null, "missing_items", "Items are missing")
    }

    private fun request(images: List<String>) = OrderHelpCustomerSupportRequest(
        orderId, "missing_items", refundPaymentMethod = "wallet",
        products = listOf(OrderHelpCustomerSupportRequestProduct("op-1", "p1", emptyList()), OrderHelpCustomerSupportRequestProduct("op-2", "p2", emptyList())),
        images = images
    )

    /** A picked photo, as the picker hands it back: a file in the app's cache. */
    private fun photo(name: String): String {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.cacheDir, "$name.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, name.length.toByte())) }
        return Uri.fromFile(file).toString()
    }

    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
