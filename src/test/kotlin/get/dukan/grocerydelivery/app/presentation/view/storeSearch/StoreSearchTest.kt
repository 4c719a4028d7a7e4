/*
 * Starts from the main activity signed in with an address, taps home's search bar, and drives
 * store search from the typed text through to the screens its results open. Results are read only
 * from the visible list. A result's row is reached by skipping non-store items in the adapter, and
 * screens are found by polling until the expected fragment is shown. Store 101 answers as "Green
 * Basket" and 102 as "Burger Yard".
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.PlatformServer

/** Home's search bar opens store search with home's verticals as chips; a typed term lists the matching stores (a matching product opens its details inside its store, "View all" the store), none shows the empty state, a result opens its store, also after the "All" chip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class StoreSearchTest {
    private val server = PlatformServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun typedTermsListMatchingStoresAndOpenOne() {
        val (activity, search) = searchFromHome()

        // a product's name finds its store
        search.binding.searchEditText.setText("milk")
        waitFor("milk results") { resultNames(search) == listOf("Green Basket") }
        // The typed term reaches the server as the "search" query parameter.
        assertEquals("milk", server.calls.last { it.path == "customer/v1/stores/search" }.query["search"])
        // the store's matching product opens the store at that product
        val products = row(search, 0).findViewById<RecyclerView>(R.id.search_products_recycler_view)
        waitFor("product row") { products.findViewHolderForAdapterPosition(0) != null }
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // its details show over the product's category in that store
        val details = AppStart.screen<ProductDetailsNewFragment>(stepMs = 20) { activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments.lastOrNull() }
        waitFor("the product's details") { details.binding.tvProductName.text.toString() == "Fresh milk 1 l" }
        val nav = details.findNavController()
        // The details sit directly on top of the store's products screen, with store details
        // further down the back stack.
        assertEquals(R.id.storeProductsFragment, nav.previousBackStackEntry?.destination?.id)
        val atProduct = StoreDetailsFragmentArgs.fromBundle(nav.getBackStackEntry(R.id.storeDetailsFragment).arguments!!)
        // The store details entry carries store "101", product "p3" and menu "1" as strings.
        assertEquals(listOf("101", "p3", "1"), with(atProduct) { listOf(storeId, productId, menuId) })
        // Pops back to store details while keeping it; one back press then returns to search.
        assertTrue(nav.popBackStack(R.id.storeDetailsFragment, false))
        activity.onBackPressedDispatcher.onBackPressed()
        screen<StoreSearchFragment>(activity)
        // "View all" after the store's products opens that store
        val viewAll = row(search, 0).findViewById<RecyclerView>(R.id.search_products_recycler_view)
        // The matching product holds position 0, and "View all" follows at 1.
        waitFor("view all") { viewAll.findViewHolderForAdapterPosition(1) != null }
        viewAll.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("101", screen<StoreDetailsFragment>(activity).args.storeId)
        activity.onBackPressedDispatcher.onBackPressed()
        screen<StoreSearchFragment>(activity)

        // nothing matches: the empty state names the term
        search.binding.searchEditText.setText("zzz")
        waitFor("empty state") { search.binding.emptyResultContainer.visibility == View.VISIBLE }
        // The empty title quotes the term that found nothing.
        assertTrue(search.binding.emptyTitle.text.contains("zzz"))
        // The adapter is emptied, not only hidden.
        assertEquals(0, search.legoComponentsAdapter.itemCount)

        search.binding.searchEditText.setText("burger")
        waitFor("burger results") { resultNames(search) == listOf("Burger Yard") }
        // A later match hides the empty state again.
        assertFalse(search.binding.emptyResultContainer.visibility == View.VISIBLE)
        row(search, 0).findViewById<View>(R.id.basic_store_info_view).performClick()
        val store = screen<StoreDetailsFragment>(activity)
        assertEquals("102", store.args.storeId)
        // The store screen is told that it was opened from search.
        assertTrue(store.args.fromSearchFragment)
    }

    @Test
    fun homesVerticalsAreChipsAndAResultAfterTheAllChipOpensItsStore() {
        val (activity, search) = searchFromHome()
        // "All" comes first, ahead of home's two verticals in home's order.
        waitFor("the verticals' chips") { search.verticalsAdapter.verticals.map { it.title } == listOf("All", "Food", "Groceries") }
        val chips = search.binding.verticalsRecyclerView
        waitFor("chip row") { chips.findViewHolderForAdapterPosition(0) != null }
        // Taps "All" before searching, so the result below is reached with that chip picked.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        search.binding.searchEditText.setText("fries")
        waitFor("fries results") { resultNames(search) == listOf("Burger Yard") }
        // the result's store block opens that store
        row(search, 0).findViewById<View>(R.id.basic_store_info_view).performClick()
        assertEquals("102", screen<StoreDetailsFragment>(activity).args.storeId)
    }

    /** From the start to home, whose search bar opens the store search: the activity and the search screen. */
    private fun searchFromHome(): Pair<FragmentActivity, StoreSearchFragment> {
        AppStart.pointAtSignedInWithAddress(server)
        // AppStart.launch returns the started activity's class name; when signed in with an
        // address, it must be MainActivity.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        val activity = AppStart.show(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val home = screen<HomeFragment>(activity)
        // Waits for home's content before tapping its search bar.
        waitFor("home content") { home.legoComponentsAdapter.items.isNotEmpty() }
        home.binding.toolbar.searchToolbar.performClick()
        return activity to screen<StoreSearchFragment>(activity)
    }

    /** The view of the [index]th store result. */
    private fun row(search: StoreSearchFragment, index: Int): View {
        val list = search.binding.storesRecyclerView
        // Maps the result index to its adapter position by skipping other items; with one
        // non-store item at 0, index 0 becomes position 1.
        val position = search.legoComponentsAdapter.items.withIndex().filter { it.value is LegoContentItem.SearchStore }[index].index
        waitFor("result row") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun resultNames(search: StoreSearchFragment): List<String> =
        if (search.binding.storesRecyclerView.visibility != View.VISIBLE) emptyList()
        else search.legoComponentsAdapter.items.filterIsInstance<LegoContentItem.SearchStore>().map { it.name }

    /**
     * Hands AppStart the activity's shown fragment to poll in 20 ms steps, and returns it as a T.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T = AppStart.screen(stepMs = 20) { AppStart.shown(activity) }

    /**
     * Polls every 20 ms, for ten seconds unless told otherwise.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
