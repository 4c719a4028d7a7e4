// Waits here, outside the test sources, until the screens it drives compile (base fragments and
// activities, the click dispatchers): then it moves to src/test/kotlin/get/dukan/grocerydelivery/app/presentation/.
package get.dukan.grocerydelivery.app.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardActivity
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfAddNewCreditCardCallbackProvider
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class WalletCardsOffersFavouritesTest {

    private lateinit var server: PlatformServer

    @Before
    fun signIn() {
        server = PlatformServer()
        val prefs = GlobalContext.get().get<PreferencesDataSource>()
        prefs.setString("APP_URL", server.start())
        prefs.setString("country", "KW")
        val auth = GlobalContext.get().get<CustomerAuthRepository>()
        runBlocking { auth.verifyOtp(auth.requestOtp("55501234", "965", "sms").id, server.issuedCode("55501234")!!) }
        GlobalContext.get().get<AddressRepository>().saveAddress(Address(id = 1, addressName = "Home", lat = 29.3375, lng = 48.0758))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun open(activity: MainActivity, destination: Int) {
        Navigation.findNavController(activity, R.id.sectionMain).navigate(destination)
        idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Adds a card the way the card form does: its two JS bridges, the gateway answering. */
    private fun addCard(number: String, expiry: String): String {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddNewCreditCardActivity::class.java)
        runBlocking {
            val session = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase>()()
            intent.putExtra("MF_SESSION_ID", session.sessionId).putExtra("MF_COUNTRY_CODE", session.countryCode)
                .putExtra("SESSION_SCRIPT_URL", session.sessionScriptUrl)
        }
        val activity = Robolectric.buildActivity(AddNewCreditCardActivity::class.java, intent).setup().get()
        idle()
        val webView = activity.findViewById<WebView>(R.id.credit_card_web_view)
        val data = shadowOf(webView).getJavascriptInterface("MFDataProvider") as MfDataProvider
        val callback = shadowOf(webView).getJavascriptInterface("MfAddNewCreditCardCallbackProvider") as MfAddNewCreditCardCallbackProvider
        assertEquals("file:///android_asset/mf_credit_card_view.html", shadowOf(webView).lastLoadedUrl)
        val error = data.saveCard("Sara Hamad", number, expiry, "123")
        if (error.isEmpty()) callback.onSuccess() else callback.onError(error)
        idle()
        return error
    }

    @Test
    fun aCardAddedThroughTheFormIsListedAndCanBeDeleted() {
        val expiry = YearMonth.now().plusYears(2).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
        assertTrue(addCard("4111 1111 1111 1111", expiry).isEmpty())
        assertTrue(addCard("4111 1111 1111 1112", expiry).contains("card number"))
        val activity = main()
        open(activity, R.id.managePaymentCardsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).any { it.contains("1111") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteCardImageView).performClick()
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        idle()
        assertTrue(server.calls.any { it.method == "DELETE" && it.path.startsWith("customer/v1/profile/saved-cards/") })
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun walletShowsTheBalanceAndTheHistoryOfWalletOrders() {
        val activity = main()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.walletFragment
        idle()
        assertEquals("10.000", activity.findViewById<TextView>(R.id.balanceTV).text.toString())
        assertTrue(server.calls.any { it.path == "customer/v1/wallet/history" && it.query["iso_two_code"] == "KW" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noTransactionContainer).visibility)
    }

    @Test
    fun theOffersCentreListsTheStoresOfALabelAndAnEmptyLabelShowsTheEmptyState() {
        val activity = main()
        activity.findViewById<View>(R.id.offersImage).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments
            .first { it is get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterDialogFragment }
        val regular = dialog.childFragmentManager.fragments.first { it is get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment }
        val root = regular.requireView()
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_type"] == "regular" && it.query["offer_label_id"] == "1" })
        assertEquals(2, root.findViewById<RecyclerView>(R.id.offerStoresRecyclerView).adapter!!.itemCount)
        val labels = root.findViewById<RecyclerView>(R.id.offerLabelsRecyclerView)
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_label_id"] == "2" })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyStateLayout).visibility)
    }

    @Test
    fun aFavouriteStoreShowsInFavouritesAndCanBeRemoved() {
        val favourites = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase>()
        runBlocking { favourites.addFavourite(101) }
        val activity = main()
        open(activity, R.id.favouritesFragment)
        val list = activity.findViewById<RecyclerView>(R.id.myFavouritesRecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Green Basket"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.heartImageView).performClick()
        idle()
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noFavouriteContainer).visibility)
    }
}
