/*
 * Checks the saved-cards screen and ManagePaymentCardsViewModel as a signed-in customer against a
 * local PlatformServer. One test goes through the UI: it opens the card form from the list and
 * drives the page's two JavaScript bridges directly, as the page's submit would. It then hands the
 * form's result back to MainActivity and checks that the card is listed and then deleted. The
 * other tests save cards through MfDataProvider on a payment session from the view model. They
 * check the in-use marker for the card paying a subscription, and that deleting a card the list
 * has not fetched yet still ends the loading with a refreshed list.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardActivity
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfAddNewCreditCardCallbackProvider
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.PlatformServer
import java.time.YearMonth

/**
 * On the saved-cards screen a card is added through the card form (a wrong number is refused
 * with the gateway's message), shows in the list and is deleted from there.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {

    /**
     * One server for each test instance; each test builds its own app state against it.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        // Koin is stopped before the server.
        stopKoin()
        server.stop()
    }

    /**
     * A check that throws, for example on a null adapter or a view not yet created, counts as not
     * done, and polling goes on.
     */
    private fun waitFor(what: String, check: () -> Boolean) = AppStart.waitFor(what) { runCatching(check).getOrDefault(false) }

    @Test
    fun aCardAddedThroughTheFormIsListedAndDeleted() {
        // Signs in with an address already set; the launch must land on MainActivity.
        AppStart.pointAtSignedInWithAddress(server)
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        val screen = AppStart.openMainGraph(R.id.managePaymentCardsFragment)
        val host = screen.requireActivity()
        // A lambda rather than a value, so each use reads the view of the fragment shown at that
        // moment.
        val view = { screen.childFragmentManager.primaryNavigationFragment!!.requireView() }
        waitFor("empty saved cards") { view().findViewById<View>(R.id.emptySavedCardLayoutContainer).visibility == View.VISIBLE }
        // An empty list follows a real saved-cards request.
        assertTrue(server.calls.any { it.path == "customer/v1/profile/saved-cards" })

        // "Add card" opens the card form for a new payment session.
        view().findViewById<View>(R.id.addNewCardButton).performClick()
        // Each poll takes the next start recorded for a result, so the loop ends on the start
        // aimed at the card form, if one was recorded.
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("card form") {
            started = shadowOf(host).nextStartedActivityForResult
            started?.intent?.component?.className == AddNewCreditCardActivity::class.java.name
        }
        val request = started!!
        // The card form is built from the same intent, so it runs on the payment session the host
        // asked for.
        val form = Robolectric.buildActivity(AddNewCreditCardActivity::class.java, request.intent).setup().get()
        val web = form.findViewById<WebView>(R.id.credit_card_web_view)
        // The form loads its card page from the app's assets.
        assertEquals("file:///android_asset/mf_credit_card_view.html", shadowOf(web).lastLoadedUrl)
        // What the page's submit does: saveCard on one bridge, its answer to the other.
        val data = shadowOf(web).getJavascriptInterface("MFDataProvider") as MfDataProvider
        val callback = shadowOf(web).getJavascriptInterface("MfAddNewCreditCardCallbackProvider") as MfAddNewCreditCardCallbackProvider
        // saveCard returns an empty string on success and an error message otherwise; submit
        // forwards the message to onError or calls onSuccess, and returns what saveCard returned.
        fun submit(number: String, expiry: String) = data.saveCard("Sara Hamad", number, expiry, "123")
            .also { if (it.isEmpty()) callback.onSuccess() else callback.onError(it) }
        // Two years ahead, formatted as a zero-padded two-digit month, a slash and the last two
        // digits of the year.
        val expiry = YearMonth.now().plusYears(2).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
        // A number that differs from the accepted one only in its last digit must be refused.
        submit("4111 1111 1111 1112", expiry)
        shadowOf(Looper.getMainLooper()).idle()
        // The gateway's message reaches the customer as a toast mentioning the card number, and
        // the form stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("card number"))
        assertTrue(!form.isFinishing)
        assertEquals("", submit("4111 1111 1111 1111", expiry))
        // Success finishes the form with RESULT_OK.
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The form's result is handed back by hand to the activity that started it.
        shadowOf(host).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        val list = view().findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        var row: View? = null
        waitFor("card listed") {
            // The list is laid out on each poll so that row 0 gets a view holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            row = list.findViewHolderForAdapterPosition(0)?.itemView
            list.adapter!!.itemCount == 1 && row != null
        }
        // The row shows the card's token text, which includes the last four digits 1111.
        assertTrue(row!!.findViewById<TextView>(R.id.cardTokenTextView).text.contains("1111"))

        row!!.findViewById<View>(R.id.deleteCardImageView).performClick()
        // Deleting asks for confirmation; the yes button of the latest dialog confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        waitFor("card deleted") { list.adapter!!.itemCount == 0 }
        assertTrue(server.calls.any { it.method == "DELETE" && it.path.startsWith("customer/v1/profile/saved-cards/") })
        // Once the last card is gone, the empty layout shows again.
        assertEquals(View.VISIBLE, view().findViewById<View>(R.id.emptySavedCardLayoutContainer).visibility)
    }

    @Test
    fun theCardPayingForTheSubscriptionShowsAsInUse() {
        val (cards, form) = signedInCardsWithForm()
        val koin = org.koin.core.context.GlobalContext.get()
        // Cards are saved straight through the gateway provider, without the card page or the form
        // activity.
        form.saveCard("Sara Hamad", "4111 1111 1111 1111", expiry, "123")
        form.saveCard("Sara Hamad", "5555 5555 5555 4444", expiry, "321")
        cards.getSavedPaymentCards()
        waitFor("cards") { cards.savedCardsEvent.value?.size == 2 }
        // The token of the card ending 4444 is used to start the subscription.
        val used = cards.savedCardsEvent.value!!.first { it.lastFourDigits == "4444" }.cardToken
        kotlinx.coroutines.runBlocking {
            koin.get<get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository>().startSubscription(1, 1, used, "")
        }

        // The screen opens only after the subscription exists, so its list request sees which card
        // is in use.
        val screen = AppStart.openMainGraph(R.id.managePaymentCardsFragment)
        val list = screen.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        val inUse = mutableMapOf<String, Int>()
        waitFor("cards listed") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            (0 until (list.adapter?.itemCount ?: 0)).forEach { i ->
                list.findViewHolderForAdapterPosition(i)?.itemView?.let {
                    // Maps each row's last four digits to the visibility of its in-use marker; the
                    // entries build up over polls until both rows have been seen.
                    inUse[it.findViewById<TextView>(R.id.cardTokenTextView).text.toString().takeLast(4)] = it.findViewById<View>(R.id.cardInUseLayoutContainer).visibility
                }
            }
            inUse.size == 2
        }
        // Only the card paying the subscription shows as in use.
        assertEquals(mapOf("1111" to View.GONE, "4444" to View.VISIBLE), inUse)
    }

    @Test
    fun deletingACardAddedSinceTheListWasFetchedEndsTheLoadingWithTheListFetchedAgain() {
        val (cards, form) = signedInCardsWithForm()
        val koin = org.koin.core.context.GlobalContext.get()
        form.saveCard("Sara Hamad", "4111 1111 1111 1111", expiry, "123")
        cards.getSavedPaymentCards()
        // At this point the view model's list holds only the first card.
        waitFor("cards") { cards.savedCardsEvent.value?.size == 1 }
        // another card is added elsewhere, then deleted before this list shows it
        form.saveCard("Sara Hamad", "5555 5555 5555 4444", expiry, "321")
        val added = kotlinx.coroutines.runBlocking {
            // The second card's token comes from the use case, since the view model's list was
            // fetched before that card existed.
            koin.get<get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase>()()
        }.first { it.lastFourDigits == "4444" }.cardToken
        cards.deletePaymentCard(added)
        waitFor("deleted") { server.calls.any { it.method == "DELETE" && it.path.startsWith("customer/v1/profile/saved-cards/") } }
        // Loading must return to IDLE after the delete of a card the list never held.
        waitFor("loading ended") { cards.progressLiveData.value == get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel.Progress.IDLE }
        // The list is fetched again, and with the added card deleted, only 1111 remains.
        assertEquals(listOf("1111"), cards.savedCardsEvent.value!!.map { it.lastFourDigits })
    }

    /** Signs the customer in and opens the card gateway's form on the saved-cards view model's payment session. */
    private fun signedInCardsWithForm(): Pair<ManagePaymentCardsViewModel, MfDataProvider> {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        val cards = org.koin.core.context.GlobalContext.get().get<ManagePaymentCardsViewModel>()
        // The payment session is started first; its id, country code and script URL feed the
        // provider.
        cards.initiatePaymentSession()
        waitFor("session") { cards.paymentSessionEvent.value != null }
        val session = cards.paymentSessionEvent.value!!
        return cards to MfDataProvider(session.sessionId, session.countryCode, "", "", "", "", "ltr", session.sessionScriptUrl)
    }

    /** A year from now, as the card form takes it. */
    private val expiry get() = YearMonth.now().plusYears(1).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
}
