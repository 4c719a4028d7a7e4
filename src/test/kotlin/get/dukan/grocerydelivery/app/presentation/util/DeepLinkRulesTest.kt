/*
 * Checks how the app handles deep links, using a bare AppCompatActivity built with the app's
 * theme. parse() feeds a link to handleIntentDeepLink and keeps the DeepLinkActions it reports.
 * One test checks that the manifest's intent filters send both schemes to MainActivity. The others
 * check which query parameters fill which fields, and what happens with links that do not lead to
 * a known destination.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import get.cari.bestfooddelivery.app.R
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

/** Deep-link rules: both link schemes reach MainActivity and the parser hands the router each destination's fields. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRulesTest {
    /**
     * The theme is set before setup() runs onCreate, because an AppCompatActivity without an
     * AppCompat theme throws when it is created.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun parse(link: String): DeepLinkActions {
        // The callback writes the action into this local variable, so parse only works if
        // handleIntentDeepLink calls it before returning. Otherwise the !! fails.
        var parsed: DeepLinkActions? = null
        handleIntentDeepLink(activity, Intent(), link) { _, action -> parsed = action }
        return parsed!!
    }

    @Test
    fun bothSchemesOpenMainActivity() {
        listOf("grocerydelivery://store?store_id=12", "https://links.grocerydelivery.example/customer/orders?order_id=5").forEach {
            // Resolves against the manifest's intent filters. The link is used as the assertion
            // message, so a failure shows which scheme did not reach MainActivity.
            val resolved = activity.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)), 0)
            assertEquals(it, MainActivity::class.java.name, resolved?.activityInfo?.name)
        }
    }

    @Test
    fun storeOrderAndPartnerLinksCarryTheirFields() {
        val store = parse("grocerydelivery://store?store_id=12&signup_code=SAVE5&vendor=7&product_id=99") as DeepLinkActions.Store
        // signup_code fills regCode and vendor fills vendorId, so a query-name change on either
        // side shows up here.
        assertEquals(listOf("12", "SAVE5", "7", "99"), listOf(store.storeId, store.regCode, store.vendorId, store.productId))
        // platform_order_id fills the first Orders field and customer_support_request_id the
        // second, with the other left null.
        assertEquals(DeepLinkActions.Orders(42, null), parse("https://links.grocerydelivery.example/customer/platform/orders?platform_order_id=42"))
        assertEquals(DeepLinkActions.Orders(null, 8), parse("grocerydelivery://orders?customer_support_request_id=8"))
        val app = parse("grocerydelivery://external_app?app=just_clean&flow=just_clean_new_booking&booking_uid=B-1") as DeepLinkActions.ExternalApp
        // The parameters land in fields with different names: app goes to packageName, flow to url
        // and booking_uid to title.
        assertEquals(listOf("just_clean", "just_clean_new_booking", "B-1"), listOf(app.packageName, app.url, app.title))
        assertEquals(DeepLinkActions.Account("language"), parse("grocerydelivery://account?content=language"))
    }

    @Test
    fun aPlatformLinkToAnotherPlaceStillAnswers() {
        // The path is under platform but not one it knows. The callback must still be called, with
        // None, or parse's !! would fail.
        assertEquals(DeepLinkActions.None, parse("https://links.grocerydelivery.example/customer/platform/wallet"))
    }

    @Test
    fun unknownPathOpensTheBrowser() {
        val link = "https://links.grocerydelivery.example/somewhere/else?x=1"
        assertEquals(DeepLinkActions.None, parse(link))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.dataString)
        // A second empty read shows that exactly one activity, the browser view, was started.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
