// Waits here until MainActivity can start (its start destination HomeFragment is still out); then it moves
// to src/test/kotlin/get/dukan/grocerydelivery/app/presentation/.
package get.dukan.grocerydelivery.app.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import kotlinx.coroutines.runBlocking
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

/**
 * The wallet tab, the offers centre and favourites, driven from the launcher with a signed-in
 * customer who has a delivery address, against the platform server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCardsOffersFavouritesTest {

    private lateinit var server: PlatformServer

    @Before
    fun signIn() {
        server = PlatformServer()
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        AppStart.addAddress("Home", "29.3375", "48.0758")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** The launcher's splash opens the main screen for a signed-in customer with an address. */
    private fun main(): MainActivity {
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun open(activity: MainActivity, destination: Int) {
        Navigation.findNavController(activity, R.id.sectionMain).navigate(destination)
        idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun walletShowsTheBalanceAndTheHistoryOfWalletOrders() {
        val activity = main()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navBottomBar).selectedItemId = R.id.walletFragment
        idle()
        assertEquals("10.000", activity.findViewById<TextView>(R.id.balanceTV).text.toString())
        assertTrue(server.calls.any { it.path == "customer/v1/wallet/history" && it.query["iso_two_code"] == "KW" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noTransactionContainer).visibility)
    }

    @Test
    fun theOffersCentreListsTheStoresOfALabelAndAnEmptyLabelShowsTheEmptyState() {
        val activity = main()
        activity.findViewById<View>(R.id.offersImage).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.sectionMain)!!.childFragmentManager.fragments
            .first { it is get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterDialogFragment }
        val regular = dialog.childFragmentManager.fragments.first { it is get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment }
        val root = regular.requireView()
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_type"] == "regular" && it.query["offer_label_id"] == "1" })
        assertEquals(2, root.findViewById<RecyclerView>(R.id.offerStoresRecyclerView).adapter!!.itemCount)
        val labels = root.findViewById<RecyclerView>(R.id.offerLabelsRecyclerView)
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(server.calls.any { it.path == "customer/v1/stores/offers" && it.query["offer_label_id"] == "2" })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyStateLayout).visibility)
    }

    @Test
    fun aFavouriteStoreShowsInFavouritesAndCanBeRemoved() {
        val favourites = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase>()
        runBlocking { favourites.addFavourite(101) }
        val activity = main()
        open(activity, R.id.favouritesFragment)
        val list = activity.findViewById<RecyclerView>(R.id.myFavouritesRecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Green Basket"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.heartImageView).performClick()
        idle()
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noFavouriteContainer).visibility)
    }
}
