/*
 * Robolectric tests of MainActivity on a tall 400×1400 dp screen, each with a fresh PlatformServer
 * and a Koin graph started by AppStart. Most tests start signed in with a saved address, and one
 * starts as a guest, so setup stays inside each test. The tests act through taps on the home tab,
 * the bottom tabs, the address sheet, the map and address form, the mosaic tiles and the
 * favourites swimlane. Then they check the views, AppStart's repositories and the requests the
 * server recorded. The screen and waitFor helpers poll through AppStart in 20 ms steps, since
 * content arrives asynchronously. tearDown stops the server and Koin after every test.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.presentation.view.account.AccountFragment
import get.dukan.grocerydelivery.app.presentation.view.address.AddEditAddressFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import get.dukan.grocerydelivery.app.presentation.view.favourites.FavouritesFragment
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapFragment
import get.dukan.grocerydelivery.app.presentation.view.myAddresses.MyAddressesDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.myOrders.MyOrdersFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pushwoosh.Pushwoosh
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import java.time.Duration

/** The main screen opens on the home tab with the components the server sends for the saved address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeTest {
    /**
     * A new instance is made for each test, so server.calls holds only that test's requests.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun homeShowsTheServersComponentsForTheSavedAddress() {
        AppStart.pointAtSignedInWithAddress(server)
        // For a signed-in user with a saved address, AppStart.launch must name MainActivity as the
        // next screen.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        val home = screen<HomeFragment>(activity)
        // The adapter fills only after the home request returns, so it is polled.
        waitFor("home content") { home.legoComponentsAdapter.items.isNotEmpty() }
        val items = home.legoComponentsAdapter.items
        assertTrue(items.any { it is LegoContentItem.BannerCarousel })
        assertTrue(items.any { it is LegoContentItem.VerticalsMosaic })
        val list = home.binding.homeRecyclerView
        // Text in the bound rows shows that the items were rendered as well as received.
        waitFor("verticals and stores shown") { texts(list).containsAll(listOf("Food", "Near you", "Green Basket")) }
        // single() fails on zero or several wide swimlanes; names are read with ?. because the
        // store entries are nullable.
        val stores = items.filterIsInstance<LegoContentItem.WideVendorSwimlane>().single().stores.map { it?.name }
        assertEquals(listOf("Green Basket", "Burger Yard", "Night Pharmacy"), stores)
        // The toolbar subtitle shows the address name followed by its area in parentheses.
        assertEquals("Home (Salmiya)", home.binding.toolbar.toolbarSubTitle.text.toString())
        val call = server.calls.last { it.path == "customer/v1/home" }
        // The home request carries the saved address's latitude as the lat query value.
        assertEquals("29.3375", call.query["lat"])
        // The home content hands the device's tracking ids to the server once
        waitFor("tracking ids sent") { server.calls.any { it.path == "customer/v1/profile/tracking" } }
        // single() also requires that exactly one tracking call has been made so far, and its
        // sr_reg_data must be Pushwoosh's hwid.
        assertEquals(Pushwoosh.getInstance().hwid, server.calls.single { it.path == "customer/v1/profile/tracking" }.json["sr_reg_data"].asString)

        // Switching tabs: my orders, then back to home
        val tabs = activity.findViewById<BottomNavigationView>(R.id.navBottomBar)
        // Setting selectedItemId navigates as a tap would; screen then waits for that tab's
        // fragment.
        tabs.selectedItemId = R.id.myOrdersFragment
        screen<MyOrdersFragment>(activity)
        tabs.selectedItemId = R.id.home_graph
        screen<HomeFragment>(activity)
        // refresh(false) forces a second home request without recreating the fragment.
        home.refresh(false)
        waitFor("home reloaded") { server.calls.count { it.path == "customer/v1/home" } > 1 }
        // The looper is advanced 2 s so that any delayed tracking send would have run before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Still one tracking call after the tab switch and the reload: the ids are sent once, not
        // on every home load.
        assertEquals(1, server.calls.count { it.path == "customer/v1/profile/tracking" })
    }

    @Test
    fun anAddressAddedFromHomesSheetIsDeliveredToAndAnotherPickedShowsInTheToolbar() {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Tapping the toolbar address opens the address sheet, which the helper waits for.
        screen<HomeFragment>(activity).binding.toolbar.addressContainer.performClick()
        addWorkFromTheSheet(activity)

        // Saved, the customer is back on home, delivering to the new address
        val home = screen<HomeFragment>(activity)
        // After the save, home's subtitle switches to the new address.
        waitFor("new address shown") { home.binding.toolbar.toolbarSubTitle.text.toString() == "Work (Sharq)" }
        // Picking the other saved address on the sheet delivers there
        home.binding.toolbar.addressContainer.performClick()
        waitFor("the sheet") { sheet(activity) != null }
        val rows = sheet(activity)!!.requireView().findViewById<RecyclerView>(R.id.addressesRecyclerView)
        // A holder at position 1 means at least two rows are bound, the old address and the new
        // one.
        waitFor("two addresses") { rows.findViewHolderForAdapterPosition(1) != null }
        (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.addressNameET).text.toString() == "Home" }.performClick()
        // Tapping the "Home" row makes it the delivery address again, and the toolbar follows.
        waitFor("picked address shown") { home.binding.toolbar.toolbarSubTitle.text.toString() == "Home (Salmiya)" }
        // The repository's selected address changes too, not only the toolbar.
        assertEquals("Home", GlobalContext.get().get<AddressRepository>().getSelectedAddress()?.addressName)
    }

    @Test
    fun aGuestsAccountTabOffersSignIn() {
        // Only pointAt, with no sign-in, so the app runs as a guest.
        AppStart.pointAt(server)
        // the guest's first-run location, saved as the device position is
        runBlocking { GlobalContext.get().get<ReverseGeocodingUseCase>().reverseGeocode(29.3375, 48.0758, true) }
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        activity.findViewById<BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.accountFragment
        val account = screen<AccountFragment>(activity).requireView()
        // The row may show only after the account screen has loaded, and ?. covers the view not
        // existing yet.
        waitFor("sign-in row") { account.findViewById<View>(R.id.loginTextView)?.isShown == true }
        account.findViewById<View>(R.id.loginTextView).performClick()
        // Sign-in leaves MainActivity: Robolectric records the started intent, which targets
        // AuthenticationActivity.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** An address added from a hub's address sheet is delivered to, back on that hub. */
    @Test
    fun anAddressAddedFromAHubsSheetIsDeliveredToBackOnTheHub() {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The hub opens from home's Groceries tile, so its address sheet is reached from the hub.
        groceriesTile(activity).performClick()
        screen<HubFragment>(activity).binding.toolbar.addressContainer.performClick()
        addWorkFromTheSheet(activity)
        val hub = screen<HubFragment>(activity)
        waitFor("new address shown") { hub.binding.toolbar.toolbarSubTitle.text.toString() == "Work (Sharq)" }
    }

    /** On the address sheet: add a house named Work at Sharq (block 2, Gulf Rd) through the map and form. */
    private fun addWorkFromTheSheet(activity: FragmentActivity) {
        waitFor("the sheet") { sheet(activity) != null }
        // The sheet's add button opens the map screen.
        sheet(activity)!!.requireView().findViewById<View>(R.id.addNewAddressButton).performClick()
        val map = screen<MapFragment>(activity).requireView()
        // A partial query is enough to get place suggestions; the first one is picked.
        map.findViewById<EditText>(R.id.searchView).setText("Shar")
        val suggestions = map.findViewById<RecyclerView>(R.id.placesSuggestionsRecyclerView)
        waitFor("suggestion") { suggestions.findViewHolderForAdapterPosition(0) != null }
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val confirm = map.findViewById<View>(R.id.confirmLocationBtn)
        // Confirm is enabled only once the map has a point, so it is polled before the tap.
        waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        val form = screen<AddEditAddressFragment>(activity).requireView()
        // the map's previews of the point leave the address to deliver to as it was
        assertEquals("Home", GlobalContext.get().get<AddressRepository>().getSelectedAddress()?.addressName)
        val types = form.findViewById<RecyclerView>(R.id.recyclerAddressTypes)
        waitFor("address types") { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // House: area, block, street, house
        val fields = form.findViewById<RecyclerView>(R.id.recyclerAddress)
        waitFor("house fields") { fields.findViewHolderForAdapterPosition(2) != null }
        // Per the House layout noted above, rows 1 and 2 are block and street.
        fields.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.editText).setText("2")
        fields.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.editText).setText("Gulf Rd")
        form.findViewById<EditText>(R.id.addressNameEditText).setText("Work")
        // The save's result is asynchronous, and the callers wait for the new subtitle.
        form.findViewById<View>(R.id.saveAddressButton).performClick()
    }

    /**
     * The newest MyAddressesDialogFragment among the child fragments of sectionMain's fragment
     * whose view exists, or null while none is shown; the !! fails if sectionMain holds no
     * fragment.
     */
    private fun sheet(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!
        .childFragmentManager.fragments.lastOrNull { it is MyAddressesDialogFragment && it.view != null }

    /** A tile of the verticals mosaic has a size and takes the tap: it opens that vertical's hub. */
    @Test
    fun aMosaicTileTakesTheTapAndOpensItsVerticalsHub() {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val tile = groceriesTile(activity)
        // A nonzero size shows that the tile was laid out, not only bound.
        assertTrue(tile.width > 0 && tile.height > 0)
        tile.performClick()
        screen<HubFragment>(activity)
        waitFor("the hub request") { server.calls.any { it.path == "customer/v1/hub" } }
        // The hub request carries the tapped tile's vertical id as vertical_id.
        assertEquals("2", server.calls.last { it.path == "customer/v1/hub" }.query["vertical_id"])
    }

    /** Home's favourites swimlane opens a favourite store, and its "View all" opens the favourites. */
    @Test
    fun theFavouritesSwimlaneOpensAStoreAndAllTheFavourites() {
        AppStart.pointAtSignedInWithAddress(server)
        // Store 101 is made a favourite before launch, so home builds a favourites swimlane that
        // includes it.
        runBlocking { GlobalContext.get().get<AddFavouriteStoreUseCase>().addFavourite(101) }
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val home = screen<HomeFragment>(activity)
        var lane: View? = null
        // The view is looked up again on each poll because the row may not be bound yet; this
        // takes the first view_all_text_view in the list.
        waitFor("the favourites swimlane") { lane = home.binding.homeRecyclerView.findViewById(R.id.view_all_text_view); lane?.isShown == true }
        lane!!.performClick()
        screen<FavouritesFragment>(activity)
        // Back returns from favourites to home, where the lane's store list is looked up again.
        activity.onBackPressedDispatcher.onBackPressed()
        val stores = screen<HomeFragment>(activity).binding.homeRecyclerView.findViewById<RecyclerView>(R.id.my_Favourites_recycler_view)
        waitFor("the favourite store") { stores.findViewHolderForAdapterPosition(0) != null }
        stores.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The store's id reaches StoreDetailsFragment as the string argument "101".
        assertEquals("101", screen<StoreDetailsFragment>(activity).args.storeId)
    }

    /** Home's mosaic tile for Groceries once it shows. */
    private fun groceriesTile(activity: FragmentActivity): View {
        val home = screen<HomeFragment>(activity)
        waitFor("mosaic tiles") { texts(home.binding.homeRecyclerView).contains("Groceries") }
        // A tile is the root_layout view whose subtree contains the text "Groceries".
        return tiles(home.binding.homeRecyclerView).first { texts(it).contains("Groceries") }
    }

    /**
     * Collects root_layout views without searching inside a match; a non-group view with another
     * id adds nothing.
     */
    private fun tiles(v: View): List<View> = if (v.id == R.id.root_layout) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tiles(g.getChildAt(it)) } }.orEmpty()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * T is reified, so AppStart.screen receives the fragment type and the activity's shown
     * fragments to poll in 20 ms steps.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T = AppStart.screen(stepMs = 20) { AppStart.shown(activity) }

    /**
     * Wraps AppStart.waitFor with a 10 s default timeout and a 20 ms step; `what` labels the
     * condition.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
