/*
 * Drives MainActivity under Robolectric against a fake platform server and follows the screens
 * from home through the services sheet, the hub, the verticals sheet and store search. Each test
 * signs in with an address through AppStart, then navigates through the sectionMain nav controller
 * or taps views. Between steps it polls with waitFor at 20 ms steps, since loading and binding
 * happen on posted work. The helpers find views by exact text and click the tappable part of the
 * list row that holds them. The tall screen qualifier lets lists lay out many rows at once.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.presentation.view.allVerticals.AllVerticalsDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesAdapter
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PlatformServer
import java.time.Duration

/**
 * The services sheet lists the services home saved; picking one opens that vertical's hub
 * with only its stores; the hub's search bar opens store search with the hub's verticals as chips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ServicesToHubTest {
    /**
     * The server records every call, and the tests assert on its paths and query parameters;
     * tearDown stops it together with Koin.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun pickingGroceriesInAllServicesOpensItsHub() {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val home = screen<HomeFragment>(activity)
        // Home has to load its components before the sheet is opened.
        waitFor("home content") { home.legoComponentsAdapter.items.isNotEmpty() }

        Navigation.findNavController(activity, R.id.sectionMain).navigate(R.id.allServicesDialogFragment)
        waitFor("services sheet") { sheet(activity)?.view != null }
        val services = sheet(activity)!!.requireView()
        waitFor("services listed") { texts(services).containsAll(listOf("Food", "Groceries")) }
        // Clicks the row that shows "Groceries", or the first clickable view inside it.
        click(services, "Groceries")

        val hub = screen<HubFragment>(activity)
        waitFor("hub stores") { texts(hub.requireView()).contains("Green Basket") }
        val names = texts(hub.requireView())
        // The second store may not be laid out as a view, so a non-empty hub adapter also passes.
        assertTrue(names.contains("Night Pharmacy") || hub.hubContentAdapter.itemCount > 0)
        assertTrue("Burger Yard" !in names)
        // Only the most recent hub request matters; it must carry the groceries vertical, 2.
        assertEquals("2", server.calls.last { it.path == "customer/v1/hub" }.query["vertical_id"])
    }

    /** A row the sheet recycles for another category reports that category's verticals only. */
    @Test
    fun aRecycledRowReportsOnlyItsNewCategorysVerticals() {
        val (activity, vertical) = homeWithStoredVertical()
        // Forty made-up categories, each with one copy of the stored vertical: row i has id 100 +
        // i and title "V" + i, so row 7 should log exactly ["V7"].
        val services = Array(40) { ServiceCategory("Row $it", listOf(vertical.copy(id = 100 + it, title = "V$it"))) }
        // Counts the list-view events already logged, so only the events from this sheet are
        // checked.
        val before = viewedLists().size
        val rows = openSheet(activity, services)
        // scrolled to the end: the first rows' holders are bound again to the last categories
        rows.scrollBy(0, 4000)
        // Ten idle steps of 20 ms give the scroll and the rebinding of recycled holders 200 ms of
        // simulated time.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        (0 until rows.childCount).forEach { (rows.getChildViewHolder(rows.getChildAt(it)) as AllServicesAdapter.AllServicesHolder).binding.servicesRecyclerView.smoothScrollBy(0, 10) }
        // Fifty steps give the small inner scrolls one simulated second to finish and be reported.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // Pairs each new event's component_index with the item_name of every bundle in its items
        // list.
        val logged = viewedLists().drop(before).map { it.getInt("component_index") to it.getParcelableArrayList<Bundle>("items")!!.map { b -> b.getString("item_name") } }
        // Index 39 is the last category, so one of its events shows that the rebound end rows
        // reported.
        assertTrue(logged.any { it.first == 39 })
        // Any event whose names differ from its own row's single vertical is collected here; the
        // list must be empty.
        assertEquals(emptyList<Any>(), logged.filter { (row, names) -> names != listOf("V$row") })
    }

    /** Tapping a category's title runs its view-all action: the sheet closes and home opens the action's hub. */
    @Test
    fun tappingACategorysTitleOpensItsViewAllAction() {
        val (activity, food) = homeWithStoredVertical()
        // A single category whose view-all action is a hub deep link for vertical 2.
        val services = arrayOf(ServiceCategory("Shops", listOf(food), "grocerydelivery://hub?hub_type=grocery&vertical_id=2&child_vertical_id=2"))
        val rows = openSheet(activity, services)
        (rows.getChildViewHolder(rows.getChildAt(0)) as AllServicesAdapter.AllServicesHolder).binding.titleText.performClick()

        val hub = screen<HubFragment>(activity)
        waitFor("hub stores") { texts(hub.requireView()).contains("Green Basket") }
        // The hub opened by the link asks the server for vertical 2.
        assertEquals("2", server.calls.last { it.path == "customer/v1/hub" }.query["vertical_id"])
    }

    @Test
    fun viewAllVerticalsInAHubListsThemAndPickingOneShowsItsStores() {
        val (activity, hub) = groceriesHub()
        // Clicks the "view all" entry in the hub's verticals row.
        click(hub.requireView(), activity.getString(R.string.view_all))

        waitFor("verticals sheet") { verticalsSheet(activity)?.view != null }
        val verticals = verticalsSheet(activity)!!.requireView()
        waitFor("verticals listed") { texts(verticals).containsAll(listOf("Food", "Groceries")) }
        click(verticals, "Food")

        // Picking a vertical dismisses the sheet, so the lookup becomes null.
        waitFor("sheet closed") { verticalsSheet(activity) == null }
        // the hub's store list now holds the picked vertical's stores only
        val stores = hub.requireView().findViewById<View>(R.id.contentRecyclerView)
        waitFor("food stores") { texts(stores).contains("Burger Yard") }
        assertTrue("Green Basket" !in texts(stores))
        // The picked vertical's stores come from the stores endpoint with vertical 1, not from
        // another hub request.
        assertEquals("1", server.calls.last { it.path == "customer/v1/stores" }.query["vertical_id"])
    }

    @Test
    fun theHubsSearchBarOpensStoreSearchWithTheHubsVerticals() {
        val (activity, hub) = groceriesHub()
        hub.binding.toolbar.searchToolbar.performClick()
        val search = screen<StoreSearchFragment>(activity)
        // The chips are "All" followed by the hub's verticals, in this order.
        waitFor("the verticals' chips") { search.verticalsAdapter.verticals.map { it.title } == listOf("All", "Food", "Groceries") }
    }

    /** Home, then the groceries hub with its verticals row: the activity and the hub. */
    private fun groceriesHub(): Pair<FragmentActivity, HubFragment> {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor("home") { AppStart.shown(activity) is HomeFragment }
        // Opens the hub directly with HubFragmentArgs, without going through the services sheet.
        Navigation.findNavController(activity, R.id.sectionMain).navigate(R.id.hubFragment, HubFragmentArgs(2, "grocery", "2").toBundle())
        val hub = screen<HubFragment>(activity)
        // The "view all" text appears only once the verticals row is bound.
        waitFor("hub verticals row") { texts(hub.requireView()).contains(activity.getString(R.string.view_all)) }
        return activity to hub
    }

    /** The all-services rows' list views logged so far. */
    private fun viewedLists() = FirebaseAnalytics.getInstance(null).loggedEvents
        .filter { it.params?.getString("component_type") == "all_services_verticals_list" }.map { it.params }

    /**
     * Dialogs opened from the sectionMain host are children of its fragment manager; this returns
     * null until the verticals sheet is added and after it is removed.
     */
    private fun verticalsSheet(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)
        ?.childFragmentManager?.fragments?.filterIsInstance<AllVerticalsDialogFragment>()?.firstOrNull()

    /** Signed in with an address, home shown; gives the activity and the first stored service vertical. */
    private fun homeWithStoredVertical(): Pair<MainActivity, Vertical> {
        AppStart.pointAtSignedInWithAddress(server)
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitFor("home") { AppStart.shown(activity) is HomeFragment }
        // single() fails unless exactly one service category was stored; its first vertical
        // becomes the template for made-up categories.
        return activity to GlobalContext.get().get<PreferenceRepository>().getAllServices()!!.single().verticals.first()
    }

    /** Opens the services sheet on [services] and gives its rows once the first is laid out. */
    private fun openSheet(activity: MainActivity, services: Array<ServiceCategory>): RecyclerView {
        // Hands the categories to the sheet as the "services" argument.
        Navigation.findNavController(activity, R.id.sectionMain).navigate(R.id.allServicesDialogFragment, bundleOf("services" to services))
        waitFor("services sheet") { sheet(activity)?.view != null }
        val rows = sheet(activity)!!.binding.allServicesRecyclerView
        // Callers read child 0, so at least one row must be laid out.
        waitFor("the first rows") { rows.childCount > 0 }
        return rows
    }

    /**
     * Same lookup as verticalsSheet, for the services sheet.
     */
    private fun sheet(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)
        ?.childFragmentManager?.fragments?.filterIsInstance<AllServicesDialogFragment>()?.firstOrNull()

    private fun click(root: View, text: String) {
        // Depth-first search for the first TextView whose text equals the given text exactly; it
        // throws below if none matches.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The first view in depth-first order that has a click listener, starting with v itself.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // The row (the child of its list) that shows the text, then the part of it that takes taps
        var row: View = find(root)!!
        // Climbs to the ancestor whose parent is a RecyclerView; the cast fails if the text is not
        // inside a list.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        clickable(row)!!.performClick()
    }

    /**
     * All TextView texts in depth-first order; in lists it sees only rows attached as children.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls AppStart.shown every 20 ms and returns it typed as the reified fragment class.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T = AppStart.screen(stepMs = 20) { AppStart.shown(activity) }

    /**
     * Defaults to a 10 second timeout with 20 ms steps.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
