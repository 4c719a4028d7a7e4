/*
 * Robolectric tests that drive the wallet tab, the offers centre, the account entries and the
 * favourites inside MainActivity. Each test starts from the manifest's launcher, with a signed-in
 * customer and home address set up by AppStart on a fresh PlatformServer. Orders, favourites and
 * order statuses are put on the server before the activity is built, so the first loads already
 * see them. Results are read from view texts and from server.calls, which records each request's
 * method, path and query. idle() moves the looper clock on between steps so answers and frames
 * arrive.
 */
package get.dukan.grocerydelivery.app.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.presentation.view.favourites.FavouritesFragment
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.CashbackOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.UnlimitedOffersFragment
import com.google.android.material.tabs.TabLayout
import get.dukan.grocerydelivery.app.presentation.view.wallet.TransactionsAdapter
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import java.time.Duration

/**
 * The wallet tab, the offers centre and favourites, driven from the launcher with a signed-in
 * customer who has a delivery address, against the platform server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCardsOffersFavouritesTest {

    private lateinit var server: PlatformServer

    @Before
    fun signIn() {
        // A new server per test, stopped in tearDown after Koin.
        server = PlatformServer()
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        // Ends the Koin container so the next test's application can start its own.
        stopKoin()
        server.stop()
    }

    /** Lets the answers arrive and the screens lay out (frames only run as the looper's clock moves on). */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** The launcher's splash opens the main screen for a signed-in customer with an address. */
    private fun main(): MainActivity {
        // launch only reports which activity the splash started, checked here to be MainActivity.
        // A new MainActivity is then built to drive.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** On the account tab, taps the view [viewId] of the first entry of type [T]. */
    private inline fun <reified T : LegoContentItem> tapAccountEntry(activity: MainActivity, viewId: Int) {
        // Setting the bottom bar's selected item switches tabs as a tap does.
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        idle()
        val account = activity.findViewById<RecyclerView>(R.id.legoRecyclerView)
        // The first lego item of type T. With none, indexOfFirst gives -1, no view holder is found
        // and the !! below fails the test.
        val entry = (account.adapter as LegoComponentsAdapter).items.indexOfFirst { it is T }
        // Scrolling first binds the row, so a view holder exists for it.
        account.scrollToPosition(entry)
        idle()
        account.findViewHolderForAdapterPosition(entry)!!.itemView.findViewById<View>(viewId).performClick()
        idle()
    }

    /**
     * Texts of every TextView under view, depth first in child order. Views other than TextViews
     * and groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** An earlier order at Green Basket paid from the wallet: two apples and a milk, 3.600 with the fee. */
    private fun orderPaidFromTheWallet() = runBlocking {
        // Places the order on the server through the app's OrderRepository, with the saved
        // address's id and payment method 3, and returns the order's id. The products are two of
        // p1 and one of p3.
        GlobalContext.get().get<OrderRepository>().placeOrder(CheckoutRequest(storeId = 101,
            addressId = GlobalContext.get().get<GetSavedAddressUseCase>().getSavedAddress()!!.id,
            products = listOf(CheckoutProduct("p1", "p1", 1, 2, null, emptyList()), CheckoutProduct("p3", "p3", 1, 1, null, emptyList())),
            paymentMethodId = 3, shouldClaimUnlimitedFreeTrial = null)).order.id
    }

    @Test
    fun walletShowsTheBalanceAndTheHistoryOfWalletOrders() {
        val delivered = orderPaidFromTheWallet()
        // The last code the server holds is the order just placed. Status 150 marks it delivered,
        // while the second order stays below 150.
        server.setOrderStatus(server.orderCodes().last(), 150, "Delivered")
        val onItsWay = orderPaidFromTheWallet()
        val activity = main()
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.walletFragment
        idle()
        assertEquals("2.800", activity.findViewById<TextView>(R.id.balanceTV).text.toString())
        // The history request must name the country by iso_two_code KW.
        assertTrue(server.calls.any { it.path == "customer/v1/wallet/history" && it.query["iso_two_code"] == "KW" })
        val history = activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView)
        // One transaction per wallet order.
        assertEquals(2, (history.adapter as TransactionsAdapter).items.size)
        assertTrue(texts(history).containsAll(listOf("Green Basket", "-3.600")))
        // Day, short month name and year, then hours and minutes.
        assertTrue(texts(history).any { it.matches(Regex("\\d{1,2} [A-Z][a-z]{2} \\d{4}, \\d{2}:\\d{2}")) }) // a date a person reads
        val navController = Navigation.findNavController(activity, R.id.sectionMain)
        // a delivered order's transaction opens its details, one still on its way its tracking
        history.scrollToPosition(1)
        idle()
        // Row 1 is the first, delivered order, since the list is expected newest first.
        // TransactionClickListener sends status 150 to order details.
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.orderDetailsFragment, navController.currentDestination!!.id)
        assertEquals(delivered, navController.currentBackStackEntry!!.arguments!!.getInt("orderId"))
        // Back to the wallet tab, whose views may be made again, so the list is looked up anew
        // below.
        navController.popBackStack()
        idle()
        val historyAgain = activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView)
        assertEquals(2, (historyAgain.adapter as TransactionsAdapter).items.size)
        historyAgain.scrollToPosition(0)
        idle()
        // Row 0 is the order still below 150, which opens tracking.
        historyAgain.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.trackingFragment, navController.currentDestination!!.id)
        assertEquals(onItsWay, navController.currentBackStackEntry!!.arguments!!.getInt("orderId"))
    }

    @Test
    fun anEmptyWalletRefreshedAfterAWalletOrderListsItWithoutTheEmptyPanel() {
        val activity = main()
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.walletFragment
        idle()
        // With no wallet orders yet, the empty panel shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noTransactionContainer).visibility)
        orderPaidFromTheWallet()
        // The refresh runs the same listener a pull down runs, after the order exists on the
        // server.
        AppStart.pullToRefresh(activity.findViewById(R.id.swipeToRefresh))
        idle()
        assertEquals(1, (activity.findViewById<RecyclerView>(R.id.transactionsRecyclerView).adapter as TransactionsAdapter).items.size)
        // With one row loaded, the empty panel must be gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noTransactionContainer).visibility)
    }

    @Test
    fun theAccountsOrderCardShowsWhenAndHowMuchAndOpensTheOrder() {
        val order = orderPaidFromTheWallet()
        val activity = main()
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        idle()
        // The first card of the orders list nested inside the account's lego list.
        val card = activity.findViewById<RecyclerView>(R.id.legoRecyclerView).findViewById<RecyclerView>(R.id.myOrdersRecyclerView).getChildAt(0)
        // Here the amount shows with the currency code; the wallet row showed it signed.
        assertTrue(texts(card).containsAll(listOf("Green Basket", "KWD 3.600")))
        assertTrue(texts(card).any { it.matches(Regex("\\d{1,2} [A-Z][a-z]{2} \\d{4}, \\d{2}:\\d{2}")) })
        card.performClick()
        idle()
        val navController = Navigation.findNavController(activity, R.id.sectionMain)
        // The order was never marked delivered, so its card opens tracking.
        assertEquals(R.id.trackingFragment, navController.currentDestination!!.id)
        assertEquals(order, navController.currentBackStackEntry!!.arguments!!.getInt("orderId"))
    }

    @Test
    fun theOffersCentreListsTheStoresOfALabelAndOfTheUnlimitedTabAndAnEmptyLabelShowsTheEmptyState() {
        val activity = main()
        // The offers image opens the offers centre dialog, a child of the navigation host found
        // below by type.
        activity.findViewById<View>(R.id.offersImage).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments
            .first { it is OfferCenterDialogFragment }
        val regular = dialog.childFragmentManager.fragments.first { it is RegularOffersFragment }
        val root = regular.requireView()
        // Opening the regular tab loads the stores of label 1 first.
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_type"] == "regular" && it.query["offer_label_id"] == "1" })
        val stores = root.findViewById<RecyclerView>(R.id.offerStoresRecyclerView)
        assertEquals(2, stores.adapter!!.itemCount)
        assertTrue(texts(stores).contains("Green Basket"))
        assertEquals(View.GONE, root.findViewById<View>(R.id.emptyStateLayout).visibility)
        val labels = root.findViewById<RecyclerView>(R.id.offerLabelsRecyclerView)
        // The second label reloads with label 2. That label lists no stores, so the empty state
        // shows.
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_label_id"] == "2" })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyStateLayout).visibility)
        // The Unlimited tab, tapped, lists the stores of the subscription's benefits; its title is set apart from the others'.
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.tabs)
        // Index 2 is the Unlimited tab.
        tabs.getTabAt(2)!!.select()
        idle()
        val titleColour = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(android.R.id.text1).currentTextColor }
        // The Unlimited tab's title colour must differ from the other two, which must match each
        // other.
        assertTrue(titleColour(2) != titleColour(0) && titleColour(0) == titleColour(1))
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_type"] == "cari_unlimited" })
        val unlimited = dialog.childFragmentManager.fragments.first { it is UnlimitedOffersFragment }.requireView()
        // Only the two known store names are kept, so other texts in the rows do not matter. Of
        // these, only Green Basket may be listed.
        assertEquals(listOf("Green Basket"), texts(unlimited.findViewById(R.id.offerStoresRecyclerView)).filter { it == "Green Basket" || it == "Burger Yard" })
    }

    @Test
    fun pullingTheCashbackOffersToRefreshListsEachStoreOnce() {
        val activity = main()
        // Opens the offers centre at its cashback tab, with no label.
        Navigation.findNavController(activity, R.id.sectionMain)
            .navigate(R.id.action_global_offerCenterDialogFragment, bundleOf("offerType" to "cashback", "offerLabelId" to null))
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments
            .first { it is OfferCenterDialogFragment }
        val cashback = dialog.childFragmentManager.fragments.first { it is CashbackOffersFragment }.requireView()
        // A refresh after the first load must replace the list, not add to it, so the one store
        // stays one row.
        AppStart.pullToRefresh(cashback.findViewById(R.id.swipeRefreshLayout))
        idle()
        assertEquals(1, cashback.findViewById<RecyclerView>(R.id.offerStoresRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theCashbackOffersLinkOpensItsTabAndTheAccountsPrizesEntryShowsTheCampaign() {
        val activity = main()
        val navController = Navigation.findNavController(activity, R.id.sectionMain)
        navController.navigate(R.id.action_global_offerCenterDialogFragment, bundleOf("offerType" to "cashback", "offerLabelId" to null))
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments
            .first { it is OfferCenterDialogFragment }
        // The cashback offer type selects page 1 of the pager.
        assertEquals(1, dialog.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_type"] == "cashback" })
        // its loaded store shows without the empty state
        val cashback = dialog.childFragmentManager.fragments.first { it is CashbackOffersFragment }.requireView()
        assertTrue(texts(cashback.findViewById(R.id.offerStoresRecyclerView)).contains("Green Basket"))
        assertEquals(View.GONE, cashback.findViewById<View>(R.id.emptyStateLayout).visibility)
        (dialog as OfferCenterDialogFragment).dismiss()
        idle()
        // The account's prizes entry opens the prize screen.
        tapAccountEntry<LegoContentItem.MyAccountCariPrized>(activity, R.id.contentLayout)
        // The prizes entry's screen loads customer/v1/cari-prize.
        assertTrue(server.calls.any { it.path == "customer/v1/cari-prize" })
        // The prize screen is the navigation host's primary fragment.
        val prize = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.primaryNavigationFragment!!
        assertEquals("Collect points", prize.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // its back arrow goes back to the account, its "Order now" home
        prize.requireView().findViewById<View>(R.id.backImg).performClick()
        idle()
        // Back must pop to the account tab and keep the activity open.
        assertTrue(!activity.isFinishing && navController.currentDestination!!.id == R.id.accountFragment)
        tapAccountEntry<LegoContentItem.MyAccountCariPrized>(activity, R.id.contentLayout)
        // The prize screen, opened a second time, has its order button lead home.
        activity.findViewById<View>(R.id.orderNowButton).performClick()
        idle()
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    @Test
    fun favouriteStoresAreListedAndCanBeRemoved() {
        val favourites = GlobalContext.get().get<AddFavouriteStoreUseCase>()
        // Stores 101 and 102 are favourited on the server before the activity starts, so the
        // account's favourites swimlane loads both.
        runBlocking { favourites.addFavourite(101); favourites.addFavourite(102) }
        val activity = main()
        // the account lists them and its "View all" opens the favourites
        tapAccountEntry<LegoContentItem.MyFavouritesSwimlane>(activity, R.id.view_all_text_view)
        val list = activity.findViewById<RecyclerView>(R.id.myFavouritesRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("Green Basket", "Burger Yard")))
        // The heart on row 0 removes store 101 with a DELETE, and the list then keeps only the
        // other store.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.heartImageView).performClick()
        idle()
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
        assertEquals(listOf("Burger Yard"), texts(list).filter { it == "Green Basket" || it == "Burger Yard" })
        // Removing the last favourite shows the empty favourites panel.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.heartImageView).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noFavouriteContainer).visibility)
    }

    @Test
    fun aGuestWhoSignsInOnTheFavouritesSeesThemListed() {
        runBlocking { GlobalContext.get().get<AddFavouriteStoreUseCase>().addFavourite(101) }
        // browsing as a guest, the favourites offer to sign up
        GlobalContext.get().get<UserRepository>().setGuest(true)
        // The guest flag is set before the screen is made, so favourites opens with its sign-up
        // placeholder. openMainGraph shows it in a plain activity entered at that destination.
        val host = AppStart.openMainGraph(R.id.favouritesFragment)
        idle()
        val favourites = host.childFragmentManager.primaryNavigationFragment as FavouritesFragment
        val placeholder = favourites.binding.skipLoginPlaceHolder
        assertEquals(View.VISIBLE, placeholder.root.visibility)
        // Sign-up starts the sign-in screens for a result. The test plays their part by clearing
        // the guest flag and answering RESULT_OK with IS_LOGGED_IN_SUCCESSFULLY.
        placeholder.signUpButton.performClick()
        // the sign-in screens sign the customer in and answer OK
        GlobalContext.get().get<UserRepository>().setGuest(false)
        val activity = shadowOf(host.requireActivity())
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("IS_LOGGED_IN_SUCCESSFULLY", true))
        idle()
        // After the result, the placeholder hides and the favourites load for the signed-in
        // customer.
        assertEquals(View.GONE, placeholder.root.visibility)
        assertTrue(texts(favourites.binding.myFavouritesRecyclerView).contains("Green Basket"))
    }

    @Test
    fun afterLogoutTheWalletTabShowsItsLoginButton() {
        val activity = main()
        accountEntry(activity, "Log out").performClick()
        idle()
        // The confirmation dialog's yes button starts the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        // Waits until the logout request has reached the server before switching to the wallet
        // tab.
        AppStart.waitFor("logout") { server.calls.any { it.path == "customer/v1/auth/logout" } }
        idle()
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.walletFragment
        idle()
        val login = activity.findViewById<View>(R.id.loginButton)
        // isShown and a non-zero height: the button is visible and laid out, not only set VISIBLE.
        assertTrue(login.isShown && login.height > 0)
    }

    @Test
    fun theAccountsAboutUsEntryOpensThePagesTheServerSends() {
        val activity = main()
        accountEntry(activity, "About us").performClick()
        idle()
        val pages = activity.findViewById<RecyclerView>(R.id.aboutUsRecyclerView)
        // Titles of the bound rows, blanks dropped, must be the server's two pages in order.
        assertEquals(listOf("Terms and conditions", "Privacy policy"),
            (0 until pages.childCount).flatMap { texts(pages.getChildAt(it)) }.filter { it.isNotBlank() })
        // a page opens in a sheet whose web view takes most of the screen's height
        pages.getChildAt(0).performClick()
        idle()
        val page = ShadowDialog.getLatestDialog().findViewById<android.webkit.WebView>(R.id.webView)
        // The sheet's web view loads the first page's URL.
        assertEquals("https://pages.example/terms", shadowOf(page).lastLoadedUrl)
        // Its measured height must be more than two thirds of the window's.
        assertTrue(page.measuredHeight > activity.window.decorView.height * 2 / 3)
    }

    @Test
    fun theAccountsSavedAddressesEntryListsTheCustomersAddresses() {
        val activity = main()
        accountEntry(activity, "Saved addresses").performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.addressesRecyclerView)
        // Addresses arrive after the screen opens, so the looper runs until the adapter has rows.
        AppStart.waitFor("addresses") { (list.adapter?.itemCount ?: 0) > 0 }
        idle()
        assertTrue("Home" in texts(list))
    }

    /** On the account tab, the entry titled [title], which takes the tap where it is drawn. */
    private fun accountEntry(activity: MainActivity, title: String): View {
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        idle()
        val entries = activity.findViewById<RecyclerView>(R.id.legoRecyclerView)
        // Scrolls to the last entry so the rows near the end of the account list are bound.
        entries.scrollToPosition(entries.adapter!!.itemCount - 1)
        idle()
        // The first bound row whose texts include title; its contentLayout takes the tap.
        val entry = (0 until entries.childCount).map { entries.getChildAt(it) }.first { title in texts(it) }.findViewById<View>(R.id.contentLayout)
        // A shown view with height, so a tap lands on something laid out.
        assertTrue(entry.isShown && entry.height > 0)
        return entry
    }
}
