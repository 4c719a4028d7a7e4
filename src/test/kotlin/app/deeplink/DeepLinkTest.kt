package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.presentation.view.integrations.IntegrationsActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/**
 * J25: links from outside open their destination through MainActivity's router. Pending until
 * MainActivity's start destination (HomeFragment) is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        AppStart.addAddress("Home", "29.3375", "48.0758")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun partnerAppLinkOpensThePartnerScreen() {
        val activity = open("grocerydelivery://external_app?app=just_clean&flow=just_clean_new_booking&booking_uid=B-1")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IntegrationsActivity::class.java.name, started.component?.className)
        assertEquals(listOf("just_clean", "just_clean_new_booking", "B-1"),
            listOf(started.getStringExtra("app"), started.getStringExtra("flow"), started.getStringExtra("bookingUID")))
    }

    @Test
    fun orderLinkOpensItsTracking() {
        val activity = open("https://links.grocerydelivery.example/customer/orders?order_id=5")
        val nav = Navigation.findNavController(activity, R.id.sectionMain)
        assertEquals(R.id.trackingFragment, nav.currentDestination?.id)
        assertEquals(5, nav.currentBackStackEntry?.arguments?.getInt("orderId"))
    }
}
