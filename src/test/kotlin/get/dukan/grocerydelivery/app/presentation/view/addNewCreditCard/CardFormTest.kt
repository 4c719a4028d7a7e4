package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.presentation.util.startAddNewCreditCard
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfAddNewCreditCardCallbackProvider
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.managePaymentCards.ManagePaymentCardsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.PlatformServer
import java.time.YearMonth

/**
 * J16: the card form as the saved-cards screen starts it (a new payment session, the activity for
 * a result): a wrong number shows the gateway's message, a good card closes the form with the
 * success flag and is listed among the saved cards, and can be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class CardFormTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun <T> await(event: LiveData<T>, check: (T?) -> Boolean): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(event.value)) return event.value
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun aCardSavedThroughTheFormIsListedAndDeleted() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        val cards = GlobalContext.get().get<ManagePaymentCardsViewModel>()
        cards.initiatePaymentSession()
        val session = await(cards.paymentSessionEvent) { it != null }!!

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ActivityResult? = null
        val launcher = host.activityResultRegistry.register("card", ActivityResultContracts.StartActivityForResult()) { result = it }
        startAddNewCreditCard(host, session.sessionId, session.countryCode, session.sessionScriptUrl, launcher)
        val request = shadowOf(host).nextStartedActivityForResult
        val form = Robolectric.buildActivity(AddNewCreditCardActivity::class.java, request.intent).setup().get()
        val web = form.findViewById<WebView>(R.id.credit_card_web_view)
        assertEquals("file:///android_asset/mf_credit_card_view.html", shadowOf(web).lastLoadedUrl)
        // What the page's submit does: saveCard on one bridge, its answer to the other.
        val data = shadowOf(web).getJavascriptInterface("MFDataProvider") as MfDataProvider
        val callback = shadowOf(web).getJavascriptInterface("MfAddNewCreditCardCallbackProvider") as MfAddNewCreditCardCallbackProvider
        fun submit(name: String, number: String, expiry: String) = data.saveCard(name, number, expiry, "123")
            .also { if (it.isEmpty()) callback.onSuccess() else callback.onError(it) }
        val expiry = YearMonth.now().plusYears(2).let { "%02d/%02d".format(it.monthValue, it.year % 100) }

        submit("Sara Hamad", "4111 1111 1111 1112", expiry)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("card number"))
        assertTrue(!form.isFinishing)

        assertEquals("", submit("Sara Hamad", "4111 1111 1111 1111", expiry))
        assertTrue(form.isFinishing)
        shadowOf(host).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertTrue(result!!.data!!.getBooleanExtra("HAS_ADDED_CREDIT_CARD_SUCCESSFULLY", false))

        cards.getSavedPaymentCards()
        val saved = await(cards.savedCardsEvent) { !it.isNullOrEmpty() }!!
        assertEquals(listOf("1111"), saved.map { it.lastFourDigits })
        cards.deletePaymentCard(saved[0].cardToken)
        await(cards.savedCardsEvent) { it?.isEmpty() == true }
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/profile/saved-cards/${saved[0].cardToken}" })
    }
}
