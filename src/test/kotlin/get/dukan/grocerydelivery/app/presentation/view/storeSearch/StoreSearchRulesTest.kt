/*
 * Opens store search straight on the navigation graph with Food and Groceries as verticals. It
 * then checks how the chip row and the search box shape the requests the local server logs and the
 * results that are shown. Tests poll UI state rather than sleeping, and read the last logged
 * search request to see its query. Chip 0 is "All", so the two verticals sit at positions 1 and 2.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevik.core.enum_.VerticalType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.PlatformServer

/** Store-search rules: a vertical chip narrows the search to that vertical; clearing the text hides the results and asks nothing; a tapped chip takes the highlight. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class StoreSearchRulesTest {
    private val server = PlatformServer()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun verticalChipNarrowsTheSearchAndBlankTextHidesResults() {
        val search = openSearchWithFoodAndGroceries()
        waitFor("chips") { search.verticalsAdapter.itemCount == 3 }

        search.binding.searchEditText.setText("r")
        // Each of the three store names contains an "r", so with "All" selected all three come
        // back.
        waitFor("all verticals") { names(search) == listOf("Green Basket", "Burger Yard", "Night Pharmacy") }
        // With "All" selected, the request carries no vertical filter at all.
        assertNull(server.calls.last { it.path == "customer/v1/stores/search" }.query["vertical_id"])

        tapChip(search, 2)
        waitFor("groceries only") { names(search) == listOf("Green Basket", "Night Pharmacy") }
        // Position 2 is the Groceries chip, whose vertical id 2 goes out as the string "2".
        assertEquals("2", server.calls.last { it.path == "customer/v1/stores/search" }.query["vertical_id"])

        val asked = server.calls.count { it.path.startsWith("customer/v1/stores/search") }
        search.binding.searchEditText.setText("  ")
        waitFor("results hidden") { search.binding.storesRecyclerView.visibility == View.GONE }
        // A condition that never holds makes waitFor run out its full second and fail. runCatching
        // swallows that failure, which leaves a one-second pause in which a late request would
        // show up in the count.
        runCatching { waitFor("no search", 1000) { false } }
        assertEquals(asked, server.calls.count { it.path.startsWith("customer/v1/stores/search") })
        // Blank text hides the empty state too, so it is not treated as a search with no matches.
        assertEquals(View.GONE, search.binding.emptyResultContainer.visibility)
    }

    @Test
    fun aTappedChipTakesTheHighlightFromAll() {
        val search = openSearchWithFoodAndGroceries()
        val chips = search.binding.verticalsRecyclerView
        waitFor("chip row") { chips.findViewHolderForAdapterPosition(2) != null }
        // Reads the text colour of the chip's name, which is how the highlight is seen.
        fun colour(position: Int) = chips.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tag_name_text_view).currentTextColor
        val highlighted = ContextCompat.getColor(search.requireContext(), R.color.colorPrimary)
        assertEquals(highlighted, colour(0))

        tapChip(search, 2)
        waitFor("groceries highlighted") { chips.findViewHolderForAdapterPosition(2) != null && colour(2) == highlighted }
        // The highlight moves to the tapped chip, so "All" no longer has it.
        assertNotEquals(highlighted, colour(0))
    }

    @Test
    fun tappingTheSelectedChipAgainKeepsItsResults() {
        val search = openSearchWithFoodAndGroceries()
        search.binding.searchEditText.setText("r")
        waitFor("all verticals") { names(search).size == 3 }
        tapChip(search, 2)
        waitFor("groceries only") { names(search) == listOf("Green Basket", "Night Pharmacy") }

        tapChip(search, 2)
        // The same pause as in the first test; a second tap on the selected chip must leave the
        // Groceries results in place.
        runCatching { waitFor("settled", 1000) { false } }
        assertEquals(listOf("Green Basket", "Night Pharmacy"), names(search))
    }

    /** Signed in with an address, opens store search with the Food and Groceries chips. */
    private fun openSearchWithFoodAndGroceries(): StoreSearchFragment {
        AppStart.pointAtSignedInWithAddress(server)
        val verticals = arrayOf(Vertical(1, "Food", null, null, VerticalType.PARENT), Vertical(2, "Groceries", null, null, VerticalType.PARENT))
        // The verticals reach the fragment as a Parcelable array under "verticals"; the nav host's
        // primary navigation fragment is the search screen.
        val navHost = AppStart.openMainGraph(R.id.storeSearchFragment, Bundle().apply { putParcelableArray("verticals", verticals) })
        return navHost.childFragmentManager.primaryNavigationFragment as StoreSearchFragment
    }

    /** Taps the chip at [position] once its row is laid out. */
    private fun tapChip(search: StoreSearchFragment, position: Int) {
        val chips = search.binding.verticalsRecyclerView
        waitFor("chip row") { chips.findViewHolderForAdapterPosition(position) != null }
        chips.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * A hidden list counts as no results, and the adapter's other lego items are dropped so that
     * only store names are compared.
     */
    private fun names(search: StoreSearchFragment): List<String> =
        if (search.binding.storesRecyclerView.visibility != View.VISIBLE) emptyList()
        else search.legoComponentsAdapter.items.filterIsInstance<LegoContentItem.SearchStore>().map { it.name }

    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
