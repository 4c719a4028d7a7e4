/*
 * Tests the saved-cards, wallet, offer-centre, favourites, prize and subscription view models
 * against a PlatformServer. Before each test, signIn starts the server, gets an access token
 * through the code request and verify endpoints with a separate HTTP client, and stores the server
 * URL, the country and that token in the app's preferences. It also marks the user as not a guest
 * and saves an address. Each test then gets its view model from Koin and uses AppStart.await,
 * which runs an action and returns what the given LiveData receives. Some results are read instead
 * by polling the main looper.
 */
package get.dukan.grocerydelivery.app.presentation.view

import android.os.Looper
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.AppStart.await
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.favourites.FavouritesViewModel
import get.dukan.grocerydelivery.app.presentation.view.managePaymentCards.ManagePaymentCardsViewModel
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterViewModel
import get.dukan.grocerydelivery.app.presentation.view.prize.PrizeViewModel
import get.dukan.grocerydelivery.app.presentation.view.wallet.WalletViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.UnlimitedCancelSubscriptionViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedManageSubscriptionViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentViewModel
import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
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
import java.time.YearMonth
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The rules the saved-cards, wallet, offers-centre, favourites and prize screens rest on, through
 * their view models, against the server stand-in, with the app started by its manifest.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCardsOffersRulesTest {

    private lateinit var server: PlatformServer

    @Before
    fun signIn() {
        server = PlatformServer()
        // Koin is already running, because Robolectric started the manifest's Application before
        // this method.
        val koin = GlobalContext.get()
        // The returned URL is used as a prefix, with the endpoint paths added straight after it.
        val url = server.start()
        // The customer signs in with the code the server sent: request, then verify.
        val id = post(url + "customer/v1/auth/otp/request", "{\"phone_number\":\"55501234\",\"country_code\":\"965\"}")["id"].asString
        // Reads back the code the server generated for this number, so the verify call is
        // accepted.
        val otp = server.issuedCode("55501234")
        val token = post(url + "customer/v1/auth/otp/verify", "{\"id\":\"$id\",\"otp\":\"$otp\"}")["access_token"].asString
        // APP_URL sends the app's API calls to this server. "KW" is the country that the wallet
        // test later expects in the history query.
        koin.get<PreferencesDataSource>().apply { setString("APP_URL", url); setString("country", "KW"); setString("access_token", token) }
        // Without this the app would treat the session as a guest's, even though a token is
        // stored.
        koin.get<UserRepository>().setGuest(false)
        koin.get<AddressRepository>().saveAddress(Address(id = 1, addressName = "Home", lat = 29.3375, lng = 48.0758))
    }

    /**
     * A plain OkHttpClient of its own, so sign-in does not depend on the app's network setup.
     * use() closes the response after the body is parsed as a JSON object.
     */
    private fun post(url: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * The reified type lets Koin resolve the view model by T without a class argument.
     */
    private inline fun <reified T : Any> viewModel(): T = GlobalContext.get().get()

    @Test
    fun aCardSavedThroughTheSessionGatewayIsListedAndDeleted() {
        val cards = viewModel<ManagePaymentCardsViewModel>()
        val session = await(cards.paymentSessionEvent) { cards.initiatePaymentSession() }
        // The labels are placeholder text. saveCard returns an error message, or an empty string
        // when the card is accepted.
        val form = MfDataProvider(session.sessionId, session.countryCode, "Name", "Number", "Expiry", "Save", "ltr", session.sessionScriptUrl)
        // Builds an expiry one year ahead as MM/YY. year % 100 keeps only the last two digits of
        // the year.
        val expiry = YearMonth.now().plusYears(1).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
        // The expiry is valid, so the message can only be about the card number.
        assertTrue(form.saveCard("Sara Hamad", "4111 1111 1111 1112", expiry, "123").contains("card number"))
        // The card number is valid and 01/20 is in the past, so the error must be about the
        // expiry.
        assertTrue(form.saveCard("Sara Hamad", "5555 5555 5555 4444", "01/20", "123").contains("expiry"))
        assertEquals("", form.saveCard("Sara Hamad", "4111 1111 1111 1111", expiry, "123"))
        val saved = await(cards.savedCardsEvent) { cards.getSavedPaymentCards() }
        // Only the accepted card was stored, so exactly one entry comes back, shown by its last
        // four digits.
        assertEquals(listOf("1111"), saved.map { it.lastFourDigits })
        cards.deletePaymentCard(saved[0].cardToken)
        // The delete finishes in the background. This polls up to 1000 times, 10 ms apart, running
        // main-thread tasks until the list is empty, and gives up without failing. The asserts
        // below then decide the test.
        repeat(1000) { if (cards.savedCardsEvent.value?.isEmpty() == true) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/profile/saved-cards/${saved[0].cardToken}" })
        assertTrue(cards.savedCardsEvent.value!!.isEmpty())
    }

    @Test
    fun theWalletShowsItsBalanceAndOnlyTheHistoryOfItsCountry() {
        val wallet = viewModel<WalletViewModel>()
        // The balance comes as text with three decimal places, not as a number.
        assertEquals("10.000", await(wallet.walletLiveData) { wallet.getWallet() }.balance)
        assertTrue(wallet.walletEnabledEvent.value!!)
        assertTrue(wallet.transactionsLiveData.value!!.isEmpty())
        // Only the last history request is checked, so the country code must come from the stored
        // country and not from an earlier call.
        assertEquals("KW", server.calls.last { it.path == "customer/v1/wallet/history" }.query["iso_two_code"])
    }

    @Test
    fun offersOfALabelListItsStoresAndAnEmptyLabelListsNone() {
        val offers = viewModel<OfferCenterViewModel>()
        // Label 1 must list its stores in the server's order.
        assertEquals(listOf("Green Basket", "Burger Yard"), await(offers.regularStoresEvent) { offers.loadRegularOfferStores(1) }.map { it.name })
        offers.resetLabelsPaginator(2)
        // Clearing the old value lets the poll below tell label 2's answer from label 1's.
        offers.regularStoresEvent.value = null
        offers.loadRegularOfferStores(2)
        repeat(1000) { if (offers.regularStoresEvent.value != null) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // An empty list, not null, means label 2 was answered and has no stores.
        assertTrue(offers.regularStoresEvent.value!!.isEmpty())
        assertEquals(listOf("Green Basket"), await(offers.cashbackStoresEvent) { offers.loadCashbackOfferStores() }.map { it.name })
    }

    @Test
    fun aFavouriteStoreIsListedAndRemoved() {
        val add = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase>()
        // Added through the use case before the view model exists, so the first page already holds
        // the store.
        runBlocking { add.addFavourite(101) }
        val favourites = viewModel<FavouritesViewModel>()
        assertEquals(listOf(101), await(favourites.storesLiveData) { favourites.getFavourites() }.map { it.id })
        // The removal event carries the list position first and the store id second.
        assertEquals(Pair(0, 101), await(favourites.itemRemovedEvent) { favourites.deleteItemFromFavourites(101, 0) })
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
    }

    @Test
    fun aFavouriteStoreIsRemovedAfterTheLastPageCameBackEmpty() {
        val add = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase>()
        runBlocking { add.addFavourite(101); add.addFavourite(102) }
        val favourites = viewModel<FavouritesViewModel>()
        await(favourites.storesLiveData) { favourites.getFavourites() }
        // scrolled to the end: the next page is empty
        favourites.page++
        assertTrue(await(favourites.storesLiveData) { favourites.getFavourites() }.isEmpty())
        // Deleting position 1 still works after an empty page came back.
        assertEquals(Pair(1, 102), await(favourites.itemRemovedEvent) { favourites.deleteItemFromFavourites(102, 1) })
        // The cached list still holds the first page's stores, minus the one removed.
        assertEquals(listOf(101), favourites.cachedStores.value!!.map { it.id })
    }

    @Test
    fun thePrizeScreenShowsTheCampaign() {
        val prize = viewModel<PrizeViewModel>()
        assertEquals("Collect points", await(prize.prize) { prize.getPrize() }.campaignTitle)
    }

    @Test
    fun theSubscriptionStartsOnlyOnceItsCardIsPaidThenCancelsWithAReasonAndReactivates() {
        val koin = GlobalContext.get()
        val cards = viewModel<ManagePaymentCardsViewModel>()
        val session = await(cards.paymentSessionEvent) { cards.initiatePaymentSession() }
        val expiry = YearMonth.now().plusYears(1).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
        // The card is saved with empty labels. Only the session and the card fields matter here.
        MfDataProvider(session.sessionId, session.countryCode, "", "", "", "", "ltr", session.sessionScriptUrl)
            .saveCard("Sara Hamad", "5555 5555 5555 4444", expiry, "321")
        val card = await(cards.savedCardsEvent) { cards.getSavedPaymentCards() }.single().cardToken

        // Built directly, with each of its six constructor arguments resolved from Koin by its
        // type.
        val payment = UnlimitedPaymentViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // Until the server has the card as paid, starting a subscription leaves it waiting for
        // payment.
        assertEquals(UnlimitedSubscriptionStatus.AWAITING_PAYMENT, await(payment.subscriptionEvent) { payment.startSubscription(1, 1, card, null) }.subscription!!.status)
        server.setPaid(card)
        // The same call after setPaid with plan 2 must give an active subscription on that plan.
        val subscription = await(payment.subscriptionEvent) { payment.startSubscription(1, 2, card, null) }.subscription!!
        assertEquals(UnlimitedSubscriptionStatus.ACTIVE, subscription.status)
        assertEquals(2, subscription.currentPlan.id)

        val cancel = UnlimitedCancelSubscriptionViewModel(koin.get(), koin.get(), koin.get())
        assertTrue(await(cancel.cancelResult) { cancel.cancelSubscription(1, subscription.code, 1, "Too expensive") }.subscription!!.isPendingCancellation)
        // The cancel must be the last request, and its body must carry the reason text.
        assertTrue(server.calls.last().body.contains("Too expensive"))

        val manage = UnlimitedManageSubscriptionViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val reactivated = await(manage.subscriptionInfoResult) { manage.reactivateSubscription(1, subscription.code) }.subscription!!
        assertEquals(UnlimitedSubscriptionStatus.ACTIVE, reactivated.status)
        // Reactivating must clear the pending cancellation as well as make the subscription
        // active.
        assertTrue(!reactivated.isPendingCancellation)
    }
}
