/*
 * Drives the location-request activity under Robolectric against a local PlatformServer, covering
 * the two ways a first delivery location gets set: searching and picking a place on the map, or
 * granting location access with a fixed device position. Each test starts on the first screen and
 * waits for asynchronous work with AppStart.waitFor. It then checks what the server was asked
 * through server.calls, the address AddressRepository holds as selected, and the MainActivity
 * intent that ends the flow. homeAsksAt follows that intent one step further, to the home request
 * made at the saved point.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.huawei.hms.location.FusedLocationProviderClient
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapFragment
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

/** The first delivery location, from the device position or picked on the map. */
@RunWith(RobolectricTestRunner::class)
class FirstLocationTest {
    /**
     * A JUnit 4 runner creates a new test-class instance for each test method, so each test gets
     * its own server and its own record of calls.
     */
    private val server = PlatformServer()

    @Before
    fun setUp() {
        // Stored before any activity is built, so the screens under test send their requests to
        // the address this server's start() returned.
        GlobalContext.get().get<PreferencesDataSource>().setString("APP_URL", server.start())
    }

    @After
    fun tearDown() {
        server.stop()
        // Stops the global Koin context after the server, so no later test reaches objects this
        // test created.
        stopKoin()
    }

    @Test
    fun placePickedOnTheMapIsSavedAndTheMainScreenOpens() {
        val activity = Robolectric.buildActivity(LocationRequestActivity::class.java).setup().get()
        // Skipping location access leads to the map fragment, where the place is searched for by
        // text instead.
        screen<LocationRequestFragment>(activity).view!!.findViewById<android.view.View>(R.id.skipBtn).performClick()
        val map = screen<MapFragment>(activity).view!!
        map.findViewById<EditText>(R.id.searchView).setText("Salm")
        val suggestions = map.findViewById<RecyclerView>(R.id.placesSuggestionsRecyclerView)
        // The adapter filling up shows that the search answer has arrived and been bound; a null
        // adapter counts as zero rows.
        waitFor("suggestions") { (suggestions.adapter?.itemCount ?: 0) > 0 }
        // The typed text must reach the server as the input query parameter of the latest search
        // call.
        assertEquals("Salm", server.calls.last { it.path == "customer/v1/locations/search" }.query["input"])
        waitFor("suggestion row") {
            // The list is measured and laid out on every poll, 1080 pixels wide and at most 1920
            // tall, because findViewHolderForAdapterPosition only returns holders for rows that
            // have been laid out.
            suggestions.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
            suggestions.layout(0, 0, 1080, suggestions.measuredHeight)
            suggestions.findViewHolderForAdapterPosition(0) != null
        }
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the first suggestion must trigger a details request; the wait for the confirm
        // button comes only after that call is seen.
        waitFor("place details") { server.calls.any { it.path == "customer/v1/locations/details" } }

        val confirm = map.findViewById<android.view.View>(R.id.confirmLocationBtn)
        waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        // Confirming finishes the location activity; nextStartedActivity is read only after that,
        // so the intent that opens the main screen is already recorded.
        waitFor("main screen") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("FROM_ONBOARDING", false))
        val saved = GlobalContext.get().get<AddressRepository>().getSelectedAddress()!!
        // The expected coordinates are those of the place picked from the suggestions, compared
        // within 0.0001 degrees.
        assertEquals(29.3375, saved.lat!!, 0.0001)
        assertEquals(48.0758, saved.lng!!, 0.0001)
        homeAsksAt(next, "29.3375")
    }

    @Test
    fun allowedDevicePositionIsSavedWithoutTheMap() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granting both location permissions and turning location on lets the allow button go
        // straight to a position; setDevicePosition fixes the point the fused provider reports.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        FusedLocationProviderClient.setDevicePosition(29.3759, 47.9774)
        val activity = Robolectric.buildActivity(LocationRequestActivity::class.java).setup().get()
        screen<LocationRequestFragment>(activity).view!!.findViewById<android.view.View>(R.id.allowAccessBtn).performClick()
        waitFor("main screen") { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val saved = GlobalContext.get().get<AddressRepository>().getSelectedAddress()!!
        assertEquals(29.3759, saved.lat!!, 0.0001)
        // The saved point is named through a reverse-geocode request; no map or search is
        // involved.
        assertTrue(server.calls.any { it.path == "customer/v1/locations/reverse-geocode" })
        homeAsksAt(next, "29.3759")
    }

    /** The main screen the first location opens asks for the home content at that point. */
    private fun homeAsksAt(main: android.content.Intent, lat: String) {
        // Building MainActivity from the captured intent replays what the location flow would
        // start.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        waitFor("home content asked") { server.calls.any { it.path == "customer/v1/home" } }
        // The latitude is compared as query text, for example "29.3375", taken from the first home
        // request.
        assertEquals(lat, server.calls.first { it.path == "customer/v1/home" }.query["lat"])
    }

    /**
     * Hands AppStart.screen a lookup of the fragment shown in the nav host container; the reified
     * T is the fragment type the caller expects there.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T =
        AppStart.screen { AppStart.shown(activity, R.id.nav_host_fragment_container) }
}
