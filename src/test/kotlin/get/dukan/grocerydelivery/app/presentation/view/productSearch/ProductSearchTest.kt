/*
 * Drives the product search screen end to end under Robolectric: each test launches MainActivity
 * against its own PlatformServer, opens store 101 through the nav host and taps a search button,
 * either the store toolbar's or the one on a category's products toolbar. The test then types into
 * the search field. Checks read the rendered rows through the recursive texts helper, the cart
 * from StoreRepository's cart flow and the requests the server recorded. Results, cart writes and
 * view updates arrive asynchronously, so most checks poll through waitFor, which uses a 20 ms step
 * and a 10 s default timeout.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewFragment
import get.dukan.grocerydelivery.app.presentation.view.products.ProductsFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/** Products searched inside a store, added from the results and opened. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = PlatformServer()
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        AppStart.pointAtSignedInWithAddress(server)
        // The prepared state must make the app start MainActivity, and this is checked before the
        // activity is built, so a wrong start fails here and not later.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The nav host in sectionMain is kept so the helpers can navigate with it and read the
        // screen on top from its child fragment manager.
        host = activity.supportFragmentManager.findFragmentById(R.id.sectionMain) as NavHostFragment
    }

    @After
    fun tearDown() {
        // Koin is stopped first so that the next test's start can set the global context up again
        // without clashing with this one.
        stopKoin()
        server.stop()
    }

    /** Opens store 101 as the home screen does and taps its search button (or that of its [category]'s products). */
    private fun openSearch(category: String? = null): ProductSearchFragment {
        // Navigates straight to the store destination with only its storeId argument.
        host.navController.navigate(R.id.storeDetailsFragment, bundleOf("storeId" to "101"))
        val store = screen<StoreDetailsFragment>()
        // Waiting for the Fruit row makes sure the store and its menu have loaded before a search
        // button or category row is tapped.
        waitFor("the menu's categories") { texts(store.binding.storeCategoriesRecyclerView).contains("Fruit") }
        // With no category the store toolbar's search is used. With a category, its row opens
        // ProductsFragment and that screen's toolbar search is tapped, which scopes the search to
        // the category.
        if (category == null) store.binding.toolbar.searchImageView.performClick() else {
            row(store.binding.storeCategoriesRecyclerView, category).performClick()
            screen<ProductsFragment>().binding.toolbar.searchImg.performClick()
        }
        // The type parameter comes from the return type, so this waits until a
        // ProductSearchFragment is the current screen.
        return screen()
    }

    @Test
    fun aTermListsTheStoresMatchingProductsWhichAddToTheCartAndOpen() {
        val search = openSearch()
        search.binding.searchET.setText("ban")
        val list = search.binding.recyclerSearchProducts
        // For "ban", bananas must appear and apples must not. The server must also have received
        // the term as the search query of store 101's products.
        waitFor("the matching products") { texts(list).contains("Bananas 1 kg") }
        assertFalse(texts(list).contains("Apples 1 kg"))
        assertTrue(server.calls.any { it.path == "customer/v1/stores/101/products" && it.query["search"] == "ban" })
        // plusSingleBtn adds one unit. The cart is read from the database, and singleOrNull
        // requires exactly one row, holding product p2.
        row(list, "Bananas 1 kg").findViewById<View>(R.id.plusSingleBtn).performClick()
        waitFor("bananas in the cart") { cart().singleOrNull()?.productId == "p2" }
        val bar = search.binding.cartSnakeBar
        // The cart bar must become visible and count one item.
        waitFor("the cart bar") { bar.root.visibility == View.VISIBLE && bar.numberOfItemsText.text.toString() == "1" }
        waitFor("the row's quantity") { row(list, "Bananas 1 kg").findViewById<TextView>(R.id.amountTV).text.toString() == "1" }
        // Tapping the row body, not its button, opens the product details.
        row(list, "Bananas 1 kg").performClick()
        val details = screen<ProductDetailsNewFragment>()
        waitFor("the product's details") { details.binding.tvProductName.text.toString() == "Bananas 1 kg" }
    }

    @Test
    fun aCategorysSearchFindsNothingOutsideItThenTheEmptyStateShowsAndABlankTermHidesItWithoutASearch() {
        val search = openSearch("Fruit")
        // milk is in the store but not in its fruit
        search.binding.searchET.setText("milk")
        waitFor("the empty state") { search.binding.emptySearchContainer.visibility == View.VISIBLE }
        assertEquals("No products found for \"milk\"", search.binding.noResultsTV.text.toString())
        assertTrue(server.calls.any { it.path == "customer/v1/stores/101/products" && it.query["search"] == "milk" && it.query["category_id"] == "c1" })
        // Counts product requests so far, so that the blank term below can be shown to send none.
        val searches = server.calls.count { it.path == "customer/v1/stores/101/products" }
        // A term of only spaces counts as blank: it hides both the empty state and the list, and
        // the request count must stay the same.
        search.binding.searchET.setText("  ")
        waitFor("the empty state hidden") { search.binding.emptySearchContainer.visibility == View.GONE }
        assertEquals(View.GONE, search.binding.recyclerSearchProducts.visibility)
        assertEquals(searches, server.calls.count { it.path == "customer/v1/stores/101/products" })
    }

    @Test
    fun aTrailingSpaceKeepsTheResultsWhichStillAddToTheCart() {
        val search = openSearch()
        search.binding.searchET.setText("ban")
        val list = search.binding.recyclerSearchProducts
        waitFor("the matching products") { texts(list).contains("Bananas 1 kg") }
        // Only whitespace is added to the term, so the rows must stay and remain usable.
        search.binding.searchET.setText("ban ")
        // past the typing pause, so the repeated term has been taken
        val settled = System.currentTimeMillis() + 800
        // Waits until 800 ms of wall time have passed since the trailing space was typed.
        waitFor("the typing pause") { System.currentTimeMillis() > settled }
        row(list, "Bananas 1 kg").findViewById<View>(R.id.plusSingleBtn).performClick()
        waitFor("bananas in the cart") { cart().singleOrNull()?.productId == "p2" }
        // The row is looked up again on each poll because the list may have been rebound after the
        // tap.
        waitFor("the row's quantity") { texts(list).contains("Bananas 1 kg") && row(list, "Bananas 1 kg").findViewById<TextView>(R.id.amountTV).text.toString() == "1" }
        assertEquals(View.GONE, search.binding.emptySearchContainer.visibility)
    }

    @Test
    fun backTappedAtOnceReturnsToTheStore() {
        // Back is tapped at once, before the search's delayed keyboard step can run.
        openSearch().binding.backImageView.performClick()
        // the search shows the keyboard half a second after it opens: by then it is gone
        AppStart.waitFor("the store", stepMs = 100) { current() is StoreDetailsFragment }
        // Advances the main looper by 600 ms, past that half second, so that any work the closed
        // search posted runs before the store is checked once more.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue(current() is StoreDetailsFragment)
    }

    /**
     * Blocks the test thread and reads the first emission of the cart flow on the IO dispatcher.
     */
    private fun cart(): List<ProductEntity> = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<StoreRepository>().fetchCart().first()
    }

    /**
     * The last added child of the nav host is treated as the screen on top. This includes dialog
     * destinations.
     */
    private fun current(): Fragment? = host.childFragmentManager.fragments.lastOrNull { it.isAdded }

    private inline fun <reified T : Fragment> screen(): T = AppStart.screen(stepMs = 20) { current() }

    /**
     * Only rows currently laid out as children are searched. first throws if none of them shows
     * the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /**
     * Collects the texts of every TextView under v, depth first and in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
