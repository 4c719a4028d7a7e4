/*
 * Checks that partner web apps open inside IntegrationsActivity from home's banner and assistant
 * button, that the page is requested for the selected address, and that a file request from the
 * page goes through the camera permission. Every test signs in with an address in setUp. Tests
 * either start the activity with app and flow extras or rebuild the intent that home started. They
 * then read the nav host's primary fragment and its WebView through Robolectric shadows. The fake
 * server's recorded calls show which external-apps endpoint was hit and with which flow and
 * address.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant.AiAssistantWebViewFragment
import get.dukan.grocerydelivery.app.presentation.view.integrations.justClean.JustCleanWebViewFragment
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

/** A partner web app opens, from where home offers it, its page for the customer's delivery address. */
@RunWith(RobolectricTestRunner::class)
class PartnerAppTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Starts IntegrationsActivity directly with the app and flow extras and a fixed booking id.
     */
    private fun open(app: String, flow: String?): FragmentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), IntegrationsActivity::class.java)
            .putExtra("app", app).putExtra("flow", flow).putExtra("bookingUID", "B-77")
        return Robolectric.buildActivity(IntegrationsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLaundryAppOpensFromHomesBannerWithTheAddress() {
        AppStart.launch()
        val main = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        var pager: ViewPager2? = null
        // The pager is looked up inside the poll because it may not exist yet; exactly three
        // banners are expected.
        waitFor("the banners") { pager = main.findViewById(R.id.viewPager); (pager?.adapter?.itemCount ?: 0) == 3 }
        // Jumps to the third banner, index 2, without animating.
        pager!!.setCurrentItem(2, false)
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so page holders
        // can be fetched by position.
        val pages = pager!!.getChildAt(0) as RecyclerView
        waitFor("the laundry banner") { pages.findViewHolderForAdapterPosition(2) != null }
        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.rootLayout).performClick()
        // Robolectric records the started intent rather than launching it, so the test builds that
        // activity itself.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IntegrationsActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(IntegrationsActivity::class.java, started).setup().get()
        var screen: Fragment? = null
        waitFor("partner screen") {
            // The shown screen is the primary navigation fragment of the nav host's child fragment
            // manager.
            screen = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                ?.childFragmentManager?.primaryNavigationFragment
            screen is JustCleanWebViewFragment
        }
        val webView = screen!!.requireView().findViewById<WebView>(R.id.webView)
        // lastLoadedUrl stays null until the fragment has loaded a page.
        waitFor("page loaded") { shadowOf(webView).lastLoadedUrl != null }
        val addressId = GlobalContext.get().get<AddressRepository>().getSelectedAddress()!!.id
        // The page address comes from the external-apps endpoint, which must receive the booking
        // flow and the selected address id.
        val call = server.calls.last { it.path == "customer/v1/external-apps/just_clean" }
        assertEquals("just_clean_new_booking", call.query["flow"])
        assertEquals(addressId.toString(), call.query["address_id"])
        val page = shadowOf(webView).lastLoadedUrl
        // The page is the assertion message, so a failure shows the URL that was loaded.
        assertTrue(page, page.startsWith(server.url + "apps/just_clean?flow=just_clean_new_booking"))
        assertTrue(page, page.contains("address_id=$addressId"))
    }

    @Test
    fun theAssistantOpensFromHomesAssistantButton() {
        AppStart.launch()
        val main = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val button = main.findViewById<View>(R.id.aiContainer)
        waitFor("the assistant button") { button.isShown }
        assertEquals("Ask the assistant what to cook tonight", main.findViewById<TextView>(R.id.hintTextView).text.toString())
        button.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IntegrationsActivity::class.java.name, started.component!!.className)
        // Only builds the activity; the test waits for the server request instead of the screen.
        Robolectric.buildActivity(IntegrationsActivity::class.java, started).setup()
        waitFor("the assistant's page") { server.calls.any { it.path == "customer/v1/external-apps/ai_assistant" } }
        assertEquals("home_assistant", server.calls.last { it.path == "customer/v1/external-apps/ai_assistant" }.query["flow"])
    }

    @Test
    fun aPhotoThePageAsksForIsPickedOnceTheCameraIsAllowed() {
        val activity = open("ai_assistant", "home_assistant")
        var screen: Fragment? = null
        waitFor("assistant screen") {
            screen = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
            screen is AiAssistantWebViewFragment && screen!!.view != null
        }
        val webView = screen!!.requireView().findViewById<WebView>(R.id.webView)
        var picked: List<Uri>? = null
        // Calls the chrome client as a page asking for a file would. The callback stores the
        // chosen URIs, and null becomes an empty list, so a non-null value means the callback ran.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked = it?.toList() ?: emptyList() }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            // Asks for an image with capture enabled; the test expects this to lead to a camera
            // permission request.
            override fun isCaptureEnabled() = true
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        waitFor("the camera asked for") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Consumes the entry the permission request leaves, so the next read returns the chooser.
        shadowOf(activity).nextStartedActivityForResult // the permission request
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer the request itself, so the grant is delivered by hand with
        // the same request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // Returns RESULT_OK with the photo URI for the chooser intent; the fragment must pass it
        // on to the page's callback.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor("the photo handed to the page") { picked != null }
        assertEquals(listOf(photo), picked)
    }

    @Test
    fun unknownAppClosesTheScreen() {
        val activity = open("unknown_app", "x")
        // An app name the activity does not handle makes it finish.
        waitFor("finished") { activity.isFinishing }
        // No external-apps request may be made for it.
        assertTrue(server.calls.none { it.path.startsWith("customer/v1/external-apps") })
    }
}
