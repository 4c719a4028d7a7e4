/*
 * Robolectric tests that start MainActivity with a VIEW link, a later intent or an install
 * referrer, and check where the router sends it. Partner links start IntegrationsActivity with the
 * link's query values as extras; other links land on a destination of the sectionMain navigation
 * graph with its arguments. setUp gives every test a fresh PlatformServer with a signed-in
 * customer who has an address, before any activity is built. tearDown stops the server and Koin.
 * Most tests drain the main looper after setup, so work MainActivity posted has run before they
 * read navigation or started activities.
 */
package app.deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.data.dto.cpc.CpcClickEventDto
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.integrations.IntegrationsActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/**
 * Links from outside open their destination through MainActivity's router.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * One server per test: JUnit makes a new instance of the class for each test method, so no
     * test sees another's calls or data.
     */
    private val server = PlatformServer()

    /**
     * Runs before each test, so the customer and their delivery address already exist on the
     * server when MainActivity first loads.
     */
    @Before
    fun setUp() {
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Ends the Koin container, so the next test's application can start its own; Koin refuses
        // a second start while one is running.
        stopKoin()
    }

    /**
     * Builds MainActivity with a VIEW intent for link and takes it through create, start and
     * resume. It then idles the main looper, so the caller sees what the router did after setup.
     */
    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun partnerAppLinkOpensThePartnerScreen() {
        // The query values app, flow and booking_uid are expected to arrive as the extras app,
        // flow and bookingUID of the started activity.
        val activity = open("grocerydelivery://external_app?app=just_clean&flow=just_clean_new_booking&booking_uid=B-1")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IntegrationsActivity::class.java.name, started.component?.className)
        assertEquals(listOf("just_clean", "just_clean_new_booking", "B-1"),
            listOf(started.getStringExtra("app"), started.getStringExtra("flow"), started.getStringExtra("bookingUID")))
    }

    /** A new-booking link names no booking: the partner screen gets none, not the text "null". */
    @Test
    fun aPartnerLinkWithoutABookingPassesNone() {
        val started = shadowOf(open("grocerydelivery://external_app?app=just_clean&flow=just_clean_new_booking")).nextStartedActivity
        assertEquals(IntegrationsActivity::class.java.name, started.component?.className)
        // With no booking_uid in the link, the extra must be absent, so getStringExtra returns
        // null.
        assertEquals(null, started.getStringExtra("bookingUID"))
    }

    @Test
    fun orderLinkOpensItsTracking() {
        // An https orders link with order_id=5 should show trackingFragment with 5 as its Int
        // argument orderId.
        val activity = open("https://links.grocerydelivery.example/customer/orders?order_id=5")
        val nav = Navigation.findNavController(activity, R.id.sectionMain)
        assertEquals(R.id.trackingFragment, nav.currentDestination?.id)
        assertEquals(5, nav.currentBackStackEntry?.arguments?.getInt("orderId"))
    }

    @Test
    fun aLinkIsFollowedOnceThoughTheScreenIsRecreated() {
        val link = Uri.parse("https://links.grocerydelivery.example/customer/orders?order_id=5")
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, link, ApplicationProvider.getApplicationContext(), MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds it again with its saved state and the same
        // intent. Following the link a second time would stack a second tracking screen, which the
        // last check rules out.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = Navigation.findNavController(controller.get(), R.id.sectionMain)
        assertEquals(R.id.trackingFragment, nav.currentDestination?.id)
        // The entry below the shown one must not be another tracking screen.
        assertNotEquals(R.id.trackingFragment, nav.previousBackStackEntry?.destination?.id)
    }

    /** The install referrer (Play keeps answering it for months) is routed on the first launch after sign-in only. */
    @Test
    fun theInstallReferrersLinkIsFollowedOnTheFirstLaunchOnly() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The referrer client binds to a service in the store's package, so that package, its
        // service and the bind action's intent filter are registered on the shadow package
        // manager.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; longVersionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Every bind to that component gets this stub, whose c answers each request with a bundle
        // holding the wallet link as install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "grocerydelivery://wallet") }
        })
        // Each call builds a new MainActivity without an intent, so the only link it can follow is
        // the referrer's. It returns the destination shown once the looper is idle.
        fun launch() = Navigation.findNavController(Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }, R.id.sectionMain).currentDestination?.id
        assertEquals(R.id.walletFragment, launch())
        // The referrer still answers the same link, yet the second launch must stay on home.
        assertEquals(R.id.homeFragment, launch())
    }

    @Test
    fun accountLinkOpensTheEntryItNames() {
        val activity = open("grocerydelivery://account?content=saved_cards")
        val nav = Navigation.findNavController(activity, R.id.sectionMain)
        // Up to 100 rounds, each moving the looper clock on 50 ms, returning from the test as soon
        // as the saved cards screen shows. The assert after the loop reports the failure if it
        // never does.
        repeat(100) {
            if (nav.currentDestination?.id == R.id.managePaymentCardsFragment) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(R.id.managePaymentCardsFragment, nav.currentDestination?.id)
    }

    /** A link carrying an ad click's context_id queues that click for the signed-in customer too. */
    @Test
    fun aLinksAdClickIsQueuedForTheSignedInCustomer() {
        // context_id in a link marks an ad click. The click must be queued in InternalLogger's
        // CPC_EVENTS list, with the whole link as its action.
        val link = "grocerydelivery://account?content=saved_cards&context_id=banner-7"
        open(link)
        val queued = InternalLogger.preferencesDataSource.getList(CpcClickEventDto::class.java, "CPC_EVENTS").orEmpty()
        assertEquals(listOf(link), queued.map { it.action })
        // the queued click's send worker waits a minute: it goes, so later tests start with none
        InternalLogger.workManager.cancelUniqueWork("send_clicks_worker").result.get()
    }

    /** A hub link while a hub is open selects that vertical in place: the same hub shows the new vertical's stores. */
    @Test
    fun hubLinkWhileAHubIsOpenSwitchesItsVertical() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("grocerydelivery://hub?hub_type=food&vertical_id=1&child_vertical_id=1"))).setup()
        val activity = controller.get()
        fun hub() = activity.currentFragment as? HubFragment
        // Moves the looper clock 20 ms a round until the first hub's view model has selected
        // vertical 1 and its content adapter has rows.
        AppStart.waitFor("food hub", stepMs = 20) { hub()?.viewModel?.selectedVertical?.id == 1 && hub()!!.hubContentAdapter.itemCount > 0 }
        val first = hub()
        // newIntent hands a second hub link to the running activity, as when a link arrives while
        // the app is open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("grocerydelivery://hub?hub_type=grocery&vertical_id=2&child_vertical_id=2")))
        // The switch is seen from the server side: the last stores request must carry
        // vertical_id=2.
        AppStart.waitFor("grocery stores", stepMs = 20) { server.calls.lastOrNull { it.path == "customer/v1/stores" }?.query?.get("vertical_id") == "2" }
        // Same fragment instance: the hub was updated in place, not replaced.
        assertTrue(first === hub())
        assertEquals(2, hub()!!.legoComponentsAdapter.selectedVertical?.id)
        // Exactly one vertical may be marked selected, and it must be 2.
        assertEquals(listOf(2), hub()!!.viewModel.getVerticals(null)!!.filter { it.isSelected }.map { it.id })
    }

    /** Home's configuration turns push on for the signed-in customer; a tap opens MainActivity with the push's link. */
    @Test
    fun pushIsRegisteredForTheCustomerAndATapOpensItsLink() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls the push library's user id while moving the looper clock on, since registration
        // waits on home's configuration answer.
        repeat(100) {
            if (com.pushwoosh.Pushwoosh.getInstance().userId == "c0ffee01") return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("c0ffee01", com.pushwoosh.Pushwoosh.getInstance().userId)
        assertEquals(true, com.pushwoosh.Pushwoosh.getInstance().isServerCommunicationAllowed)
        // A push tap reaches the running activity as a new VIEW intent, routed like any partner
        // link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("grocerydelivery://external_app?app=just_clean&flow=f&booking_uid=B-2")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IntegrationsActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }
}
