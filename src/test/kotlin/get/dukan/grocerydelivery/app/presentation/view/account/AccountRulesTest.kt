/*
 * Drives the account view model and the account screen under Robolectric against a PlatformServer
 * that records every request it gets in server.calls. Each test starts from
 * AppStart.pointAtSignedInWithAddress and takes view models from Koin's global context. Loads
 * finish off the main thread, so results are polled with waitFor rather than read at once. After
 * each test the server and Koin are stopped, and the next test begins with an empty context.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dallevik.core.enum_.AccountContentComponent
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection.LanguageDialogViewModel
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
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
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.domain.model.account.AccountOrder
import get.dukan.grocerydelivery.app.domain.model.account.AccountOrderInfo
import get.dukan.grocerydelivery.app.domain.model.account.AccountOrderStore
import get.dukan.grocerydelivery.app.domain.model.account.Timeline
import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel.MyOrdersCarouselView
import java.time.Duration

/** Account rules: the account entries for a signed-in user, the language switch and logout. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * server and its own list of recorded calls.
     */
    private val server = PlatformServer()

    @Before
    fun setUp() {
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears Koin's global context; otherwise the next test would find this test's instances
        // still registered.
        stopKoin()
    }

    @Test
    fun accountListsItsEntriesAndLogoutClearsTheUser() {
        val account = GlobalContext.get().get<AccountViewModel>()
        // getMyAccountData answers asynchronously, so contentItemsEvent stays null until the load
        // completes and is polled below.
        account.getMyAccountData()
        waitFor("account content") { account.contentItemsEvent.value != null }
        // Other kinds of LegoContentItem in the list are filtered out, so the assertion fixes the
        // order of the generic entries only.
        val components = account.contentItemsEvent.value!!.filterIsInstance<LegoContentItem.MyAccountGenericEntry>().map { it.component }
        assertEquals(listOf(AccountContentComponent.MANAGE_ADDRESSES, AccountContentComponent.SAVED_CARDS, AccountContentComponent.LANGUAGE,
            AccountContentComponent.ABOUT_US, AccountContentComponent.LOGOUT), components)

        // Logout is confirmed three ways: the view model's event, the POST the server recorded,
        // and the user interactor now reporting a guest.
        account.logout()
        waitFor("logout") { account.logoutEvent.value == true }
        assertTrue(server.calls.any { it.method == "POST" && it.path == "customer/v1/auth/logout" })
        assertTrue(GlobalContext.get().get<UserInteractor>().isGuest())
    }

    /** A load the server can't answer shows its error; the offer labels of the last load stay. */
    @Test
    fun anAccountLoadThatFailsShowsItsErrorAndKeepsTheOfferLabels() {
        val account = GlobalContext.get().get<AccountViewModel>()
        account.getMyAccountData()
        waitFor("account content") { account.contentItemsEvent.value != null }
        // Captures the offer labels saved by the successful load, two of them, before the server
        // goes away.
        val labels = GlobalContext.get().get<PreferenceRepository>().getOfferLabels()
        assertEquals(2, labels.size)
        // With the server stopped the second load fails at the network, and that failure is what
        // sets errorEvent.
        server.stop()
        account.getMyAccountData()
        waitFor("the error") { account.errorEvent.value != null }
        // Equality with the captured list shows the failed load neither cleared nor replaced what
        // the first load saved.
        assertEquals(labels, GlobalContext.get().get<PreferenceRepository>().getOfferLabels())
    }

    @Test
    fun theListShowsAgainAfterAPullToRefresh() {
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Setting selectedItemId on the bottom bar navigates to the account tab as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        val account = AppStart.screen<AccountFragment>(stepMs = 20) { AppStart.shown(activity) }
        waitFor("the list", stepMs = 20) { account.binding.legoRecyclerView.isShown }
        // The count taken before the pull lets the wait below tell a new account request from the
        // first one; the list alone is already shown at this point.
        val loads = server.calls.count { it.path == "customer/v1/account" }
        AppStart.pullToRefresh(account.binding.swipeToRefreshLayout)
        waitFor("the list again", stepMs = 20) {
            server.calls.count { it.path == "customer/v1/account" } > loads && account.binding.legoRecyclerView.isShown
        }
    }

    @Test
    fun theAccountScreensOrderDirectionsOpenThatOrder() {
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        val nav = AppStart.screen<AccountFragment>(stepMs = 20) { AppStart.shown(activity) }.findNavController()
        nav.navigate(AccountFragmentDirections.ActionAccountFragmentToOrderDetailsFragment(5))
        // Destination id and orderId argument are paired so one comparison checks both: 5 goes in
        // through the generated directions and must come out of the back stack entry's arguments.
        assertEquals(R.id.orderDetailsFragment to 5, nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getInt("orderId"))
        // Returns to the account screen so the second action starts from the destination that
        // defines it.
        nav.popBackStack()
        nav.navigate(AccountFragmentDirections.ActionAccountFragmentToTrackingFragment(5))
        assertEquals(R.id.trackingFragment to 5, nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getInt("orderId"))
    }

    @Test
    fun switchingLanguageReachesTheServer() {
        val dialog = GlobalContext.get().get<LanguageDialogViewModel>()
        // The dialog's view model sends the choice to the server and reports it through
        // languageEvent once saved.
        dialog.selectLanguage("ar")
        waitFor("language saved") { dialog.languageEvent.value == "ar" }
        // The last call to the language path is taken, so any earlier call from startup cannot
        // mask the one made here.
        val call = server.calls.last { it.path == "customer/v1/profile/language" }
        assertEquals("PATCH", call.method)
        assertEquals("ar", call.json["language"].asString)
    }

    @Test
    fun theOrdersCarouselSetAgainShowsOnlyTheOrdersOfTheLastSet() {
        // A bare FragmentActivity hosts the carousel with no navigation; visible() gives the
        // RecyclerView a window to lay out its rows in.
        val activity = AppStart.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get())
        val carousel = MyOrdersCarouselView(activity).setupUi()
        activity.setContentView(carousel)
        // Only the id and the store name vary between orders; price, flag and timeline are the
        // same for every order.
        fun order(id: Int, store: String) = AccountOrder(AccountOrderInfo(id, "KWD 1.000", false), AccountOrderStore(store, null), Timeline("1 Jan 2025, 10:00"))
        val list = carousel.findViewById<RecyclerView>(R.id.myOrdersRecyclerView)
        // Idles the main looper for one second of virtual time so the adapter's update is laid
        // out, then reads the store name of each attached row in order.
        val shown = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.storeNameTextView).text.toString() } }
        carousel.setOrders(listOf(order(1, "Green Basket"), order(2, "Burger Yard"), order(3, "Fresh Bakes")))
        // Only the first two attached rows are compared, since the third of the three orders may
        // not be attached.
        assertEquals(listOf("Green Basket", "Burger Yard"), shown().take(2))
        // refreshed: one order left
        carousel.setOrders(listOf(order(4, "Burger Yard")))
        // After the second set there is exactly one row, so no row from the first set of three may
        // remain.
        assertEquals(listOf("Burger Yard"), shown())
    }
}
