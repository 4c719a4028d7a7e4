/*
 * Runs the store screens end to end under Robolectric. Each test launches MainActivity against a
 * new PlatformServer and reaches a store either by navigating to it or by tapping it in the home
 * list. It then drives categories, products, product details, options and menus by tapping views
 * found by their text. Results are checked on the rendered views, on the cart read from
 * StoreRepository, on favourites from FavouriteRepository, on analytics events and on the requests
 * the server recorded. Asynchronous updates are awaited by polling through waitFor and screen, and
 * idle advances the main looper where a fixed settling time is enough.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.databinding.ItemVariantOptionHeaderBinding
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.view.cart.CartFragment
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.hallways.HallwaysDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewFragment
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductVariantsAdapter
import get.dukan.grocerydelivery.app.presentation.view.products.ProductsFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu.StoreDetailsOptionMenuDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule.StoreOpeningHoursDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config
import server.PlatformServer
import java.time.Duration

/**
 * A store opened from the main screen, one of its categories, a product added from its
 * details, the store's favourite option, a simple menu's hallway picker.
 */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {

    /**
     * A new test instance per test gives each test its own server, which tearDown stops.
     */
    private val server = PlatformServer()
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        AppStart.pointAtSignedInWithAddress(server)
        // The prepared state must make the app start MainActivity, and this is checked before the
        // activity is built.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The nav host is kept so that helpers can navigate and find the top screen among its
        // children.
        host = activity.supportFragmentManager.findFragmentById(R.id.sectionMain) as NavHostFragment
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Opens a store the way the home, search and favourites screens do. */
    private fun openStore(storeId: String): StoreDetailsFragment {
        // Navigates with only the storeId argument, the same destination and key that openSearch
        // in the search test uses.
        host.navController.navigate(R.id.storeDetailsFragment, bundleOf("storeId" to storeId))
        return screen()
    }

    /** Opens store 101's Fruit category from its menu. */
    private fun openFruit(): ProductsFragment {
        val store = openStore("101")
        // The category row can only be tapped once the menu has loaded and rendered it.
        waitFor("the menu's categories") { texts(store.binding.storeCategoriesRecyclerView).contains("Fruit") }
        row(store.binding.storeCategoriesRecyclerView, "Fruit").performClick()
        return screen()
    }

    @Test
    fun aStoreShowsItsDetailsItsMenuCategoriesAndItsOptions() {
        val store = openStore("101")
        waitFor("the store") { store.binding.storeNameTV.text.toString() == "Green Basket" }
        val categories = store.binding.storeCategoriesRecyclerView
        waitFor("the menu's categories") { texts(categories).containsAll(listOf("Fruit", "Dairy")) }
        // The request for menu 1 shows the categories came from the server, not from a cache.
        assertTrue(server.calls.any { it.path == "customer/v1/stores/101/menus/1" })
        store.binding.toolbar.moreOptionsImageView.performClick()
        // The options open as a dialog destination, so the nav controller's destination id is
        // checked.
        waitFor("the option menu") { host.navController.currentDestination?.id == R.id.storeDetailsOptionMenuDialogFragment }
    }

    @Test
    fun aCategoryListsItsProductsAndPlusAddsThemToTheCart() {
        val store = openStore("101")
        waitFor("the menu's categories") { texts(store.binding.storeCategoriesRecyclerView).contains("Fruit") }
        row(store.binding.storeCategoriesRecyclerView, "Fruit").performClick()
        val products = screen<ProductsFragment>()
        val list = products.binding.productsList
        // Fruit must list apples and bananas but not the milk, which belongs to Dairy.
        waitFor("the category's products") { texts(list).containsAll(listOf("Apples 1 kg", "Bananas 1 kg")) && !texts(list).contains("Fresh milk 1 l") }
        row(list, "Apples 1 kg").findViewById<View>(R.id.addSingleBtn).performClick()
        // One tap adds exactly one unit, as the cart's single row with quantity 1 shows.
        waitFor("apples in the cart") { cart().singleOrNull()?.quantity == 1 }
        row(list, "Bananas 1 kg").findViewById<View>(R.id.addSingleBtn).performClick()
        waitFor("bananas in the cart") { cart().size == 2 }
        waitFor("the cart badge") { products.binding.toolbar.cartItemsCounterTextView.visibility == View.VISIBLE }
        // The cart lists bananas, added second, ahead of apples.
        assertEquals(listOf("p2", "p1"), cart().map { it.productId })
        // back on the store, its cart bar shows the count and its "View cart" opens the cart
        host.navController.popBackStack()
        // The store's cart bar must count both rows.
        waitFor("the store's cart bar") { store.binding.cartSnackBar.numberOfItemsText.text.toString() == "2" }
        store.binding.cartSnackBar.viewCartText.performClick()
        screen<CartFragment>()
    }

    @Test
    fun tappingAnotherSubCategoryTagMovesTheHighlightToIt() {
        val fruit = openFruit().args
        // the same category with a second sub category, as a menu with two sub categories sends it
        val category = fruit.category.copy(storeSubCategories = fruit.category.storeSubCategories + StoreSubCategory("s9", "Berries", arrayListOf()))
        // The products screen is reopened with the altered category. Every other argument is
        // copied from the first screen's arguments.
        host.navController.navigate(R.id.storeProductsFragment, bundleOf("category" to category, "cartStore" to fruit.cartStore,
            "productsPerRow" to fruit.productsPerRow, "isNoOrdersAllowed" to fruit.isNoOrdersAllowed, "menuId" to fruit.menuId))
        val products = screen<ProductsFragment>()
        val tags = products.binding.subCategoryRecyclerView
        waitFor("the tags") { texts(tags) == listOf("Fresh fruit", "Berries") }
        // Tags are tapped through clickable, because the listener may sit on a parent of the text
        // view.
        clickable(tags, "Berries").performClick()
        // A fixed idle gives the adapter time to rebind the tags after the tap.
        idle()
        val primary = ContextCompat.getColor(products.requireContext(), R.color.colorPrimary)
        // Only the tapped tag may show colorPrimary text: Fresh fruit must lose it and Berries
        // must gain it.
        assertEquals(listOf(false, true), listOf("Fresh fruit", "Berries").map { (find(tags, it) as TextView).currentTextColor == primary })
    }

    /** After a refreshed list drops an earlier product, plus on a later one reports where it now is. */
    @Test
    fun plusAfterTheListShiftedReportsTheProductsCurrentPlace() {
        val products = openFruit()
        val list = products.binding.productsList
        waitFor("the category's products") { texts(list).containsAll(listOf("Apples 1 kg", "Bananas 1 kg")) }
        // Setting cartProducts to a list that holds only p2 makes the screen drop apples. Bananas
        // then moves from second place to first.
        products.viewModel.cartProducts.value = products.productAdapter.currentList.filter { it.id == "p2" }
        waitFor("apples gone") { !texts(list).contains("Apples 1 kg") }
        // Events logged so far are counted so that only the ones this tap adds are searched.
        val before = analytics().size
        row(list, "Bananas 1 kg").findViewById<View>(R.id.addSingleBtn).performClick()
        waitFor("bananas added") { analytics().drop(before).any { it.name == "add_to_cart" } }
        // The add_to_cart event carries its product as the first bundle of its items list.
        val item = analytics().drop(before).first { it.name == "add_to_cart" }.params.getParcelableArrayList<Bundle>("items")!!.first()
        // Both indexes must be 0, bananas' place after the shift, not where it was before.
        assertEquals(listOf(0, 0), listOf(item.getInt("item_row_index"), item.getInt("item_column_index")))
    }

    @Test
    fun productDetailsAddTwoWithTheRequiredOptionAndRefuseWithoutIt() {
        val store = openStore("102")
        // Store 102's categories are not checked by name, so the wait is for any category and the
        // first adapter position is tapped.
        waitFor("the menu's categories") { (store.binding.storeCategoriesRecyclerView.adapter?.itemCount ?: 0) > 0 }
        store.binding.storeCategoriesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val products = screen<ProductsFragment>()
        waitFor("the burger") { texts(products.binding.productsList).contains("Classic burger") }
        row(products.binding.productsList, "Classic burger").performClick()
        val details = screen<ProductDetailsNewFragment>()
        waitFor("the product's details") { details.binding.tvProductName.text.toString() == "Classic burger" }
        // Details must render the size choices before one is tapped.
        waitFor("the sizes") { texts(details.binding.root).contains("Double") }
        // the server's preselected size (Single) shows its option groups before any tap
        waitFor("the preselected size's sauces") { texts(details.binding.root).contains("Ketchup") }
        // Tapping Double switches the size, and its own option groups must show Ketchup again.
        clickable(details.binding.root, "Double").performClick()
        waitFor("the sauces") { texts(details.binding.root).contains("Ketchup") }
        // without a sauce (a required choice) nothing is added
        details.binding.addToCartButton.performClick()
        idle()
        // After idling, the cart must still be empty: the refusal wrote nothing.
        assertTrue(cart().isEmpty())
        clickable(details.binding.root, "Ketchup").performClick()
        // Plus on the details screen raises the quantity to 2, as read from the view model.
        details.binding.plusImageView.performClick()
        waitFor("quantity 2") { details.viewModel.quantityLiveData.value == 2 }
        // the double burger has no discount: its price is the price to pay, 2 x 3.500
        waitFor("the price") { details.binding.addToCartButton.text.toString() == "Add to cart KD 7.000" }
        details.binding.addToCartButton.performClick()
        waitFor("the burger in the cart") { cart().isNotEmpty() }
        // The stored row keeps the unit price 3.5, not the 7.000 total, together with variant v2
        // and the one chosen option o3.
        val row = cart().single()
        assertEquals("p4", row.productId)
        assertEquals(2, row.quantity)
        assertEquals("v2", row.variantId)
        assertEquals(3.5, row.priceAfterDiscount, 0.0)
        assertEquals(listOf("o3"), row.optionGroups.flatMap { it.options }.map { it.optionId })
    }

    /** The sizes' header: the group's name is its title (the bold name view), the instruction its subtitle. */
    @Test
    fun theSizesHeaderTitleIsTheGroupsName() {
        val context = host.requireContext()
        // The adapter is given the title Size and no variants, so only its header can be bound.
        val adapter = ProductVariantsAdapter(context, "Size", emptyList(), "KWD") {}
        // View type 1 must create the header holder, which the cast below checks.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(context), 1)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Size", (holder as ProductVariantsAdapter.ProductVariantsHeaderHolder).binding.titleText.text.toString())
        val view = LayoutInflater.from(context).inflate(R.layout.item_variant_option_header, null)
        // Text is written through the binding and read back by id. This checks that titleText is
        // the name view and subtitleText the instruction view.
        val header = ItemVariantOptionHeaderBinding.bind(view)
        header.titleText.text = "Extras"
        header.subtitleText.text = "Select up to 2"
        assertEquals("Extras", view.findViewById<TextView>(R.id.headerNameTextView).text.toString())
        assertEquals("Select up to 2", view.findViewById<TextView>(R.id.headerInstructionsTextView).text.toString())
    }

    @Test
    fun theOptionsFavouriteRowAddsTheStoreToTheFavouritesAndTakesItOut() {
        val store = openStore("101")
        waitFor("the store") { store.binding.storeNameTV.text.toString() == "Green Basket" }
        // Before the first tap the row offers to add, since store 101 is not yet a favourite.
        assertEquals(store.getString(R.string.add_to_Favourite), tapFavouriteOption(store))
        // The repository must list only store 101 and the view model must mark it as a favourite.
        waitFor("the store in the favourites") { favourites() == listOf(101) && store.viewModel.favourite == true }
        // The second tap must see the new state and offer removal.
        assertEquals(store.getString(R.string.remove_from_Favourite), tapFavouriteOption(store))
        waitFor("the store out of the favourites") { favourites().isEmpty() }
        // Removal must reach the server as a DELETE of store 101's favourite.
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
    }

    @Test
    fun aSimpleMenusHallwayPickerListsItsCategoriesAndAPickSelectsOne() {
        // Store 103 is reached by navigation. Because it is closed, its notice dialog shows before
        // the store screen does.
        host.navController.navigate(R.id.storeDetailsFragment, bundleOf("storeId" to "103"))
        // the store is closed: its notice comes first
        screen<ComplexDialogFragment>().requireView().findViewById<View>(R.id.gotItButton).performClick()
        val store = screen<StoreDetailsFragment>()
        // The simple menu is a child fragment in menuContainer, so it is looked up there rather
        // than among the nav host's children.
        val menu = AppStart.screen<SimpleMenuFragment>(stepMs = 20) { store.childFragmentManager.findFragmentById(R.id.menuContainer) }
        menu.binding.hallwaysItem.performClick()
        val hallways = screen<HallwaysDialogFragment>().requireView().findViewById<RecyclerView>(R.id.allHallwaysRecyclerView)
        waitFor("the hallways") { texts(hallways).containsAll(listOf("Care", "Vitamins")) }
        row(hallways, "Vitamins").performClick()
        // Exactly one category may be selected, and it must be Vitamins.
        waitFor("Vitamins selected") { menu.adapterCategoryMenu.categories.singleOrNull { it.isSelected }?.name == "Vitamins" }
        // The picker has closed, which leaves the store on top.
        assertTrue(current() is StoreDetailsFragment)
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp") // the home's stores in view
    fun aStoreWithTwoMenusShowsATabEachAndATabShowsItsMenuWithItsDeliveryInfo() {
        // Burger Yard is opened from the home list.
        val store = openFromHome("Burger Yard")
        val categories = store.binding.storeCategoriesRecyclerView
        waitFor("the first menu's categories") { texts(categories).contains("Burgers") }
        // The two menus show as tabs in menu order.
        assertEquals(listOf("Delivery", "Breakfast"), texts(store.binding.menuItemsRecyclerView))
        // the platform delivers the first menu: its delivery row has no info to open
        assertTrue(!store.binding.deliveryInfoImageView.isShown)
        clickable(store.binding.menuItemsRecyclerView, "Breakfast").performClick()
        waitFor("the second menu's categories") { texts(categories).contains("Morning plates") && !texts(categories).contains("Burgers") }
        // The second tab loads menu 4 from the server.
        assertTrue(server.calls.any { it.path == "customer/v1/stores/102/menus/4" })
        // the store delivers the second menu itself: its delivery row opens the delivery details
        assertTrue(store.binding.deliveryInfoImageView.isShown)
        store.binding.deliveryInfoContainer.performClick()
        val info = screen<ComplexDialogFragment>().requireView()
        // The dialog title identifies it as the delivery details.
        assertEquals(store.getString(R.string.delivery_details_title), info.findViewById<TextView>(R.id.complexDialogTitleTextView).text.toString())
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp") // the home's stores in view
    fun aStoreWithSeveralOpeningSlotsListsThemInItsOpeningHours() {
        val store = openFromHome("Burger Yard")
        // Both opening slots are joined in one line, separated by a comma.
        waitFor("the opening hours") { store.binding.openingHoursTV.text.toString() == "Opening hours: 07:00 - 11:00, 12:00 - 23:00" }
        store.binding.openingHoursTV.performClick()
        val hours = screen<StoreOpeningHoursDialogFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerStoreOpeningHours)
        // The dialog lists each slot with its name, one row per slot, in order.
        waitFor("the slots") { texts(hours) == listOf("Breakfast 07:00 - 11:00", "Lunch and dinner 12:00 - 23:00") }
    }

    /** Taps [name] among the home's stores. */
    private fun openFromHome(name: String): StoreDetailsFragment {
        // The home screen must be the current screen before its list is read.
        val stores = screen<HomeFragment>().binding.homeRecyclerView
        waitFor("the home's stores") { texts(stores).contains(name) }
        // Home rows are tapped through clickable, since the store name's text view may not hold
        // the listener.
        clickable(stores, name).performClick()
        return screen()
    }

    /** Opens the store's options, taps the favourite row and returns the title it showed. */
    private fun tapFavouriteOption(store: StoreDetailsFragment): String {
        store.binding.toolbar.moreOptionsImageView.performClick()
        val options = screen<StoreDetailsOptionMenuDialogFragment>().requireView()
        // The title is read before the tap because it shows the state the tap will change.
        val title = options.findViewById<TextView>(R.id.favouriteTitleTextView).text.toString()
        options.findViewById<View>(R.id.favouriteLayoutContainer).performClick()
        // The dialog has closed once the store is back on top, which lets the next call open the
        // options again.
        waitFor("the options closed") { current() is StoreDetailsFragment }
        return title
    }

    /**
     * Blocks for the first page of up to 20 favourite stores and keeps only their ids.
     */
    private fun favourites() = runBlocking { GlobalContext.get().get<FavouriteRepository>().getFavourites(1, 20).map { it.id } }

    private fun cart(): List<ProductEntity> = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<StoreRepository>().fetchCart().first()
    }

    /**
     * The tests read these events as appended in order, which the drop(before) calls rely on.
     */
    private fun analytics() = FirebaseAnalytics.getInstance(host.requireContext()).loggedEvents

    /**
     * The last added child of the nav host is taken as the top screen. This includes dialog
     * destinations.
     */
    private fun current(): Fragment? = host.childFragmentManager.fragments.lastOrNull { it.isAdded }

    /**
     * Waits until the current screen has the requested type, which the caller's expected type
     * infers.
     */
    private inline fun <reified T : Fragment> screen(): T = AppStart.screen(stepMs = 20) { current() }

    /**
     * Only rows currently laid out are searched. first throws if none shows the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /** The innermost view showing [text] that reacts to a tap, or one of its parents that does. */
    private fun clickable(root: View, text: String): View {
        // The text match is found first and then its parents are climbed until one has a click
        // listener. A missing text, or a chain with no listener, fails with an AssertionError
        // naming the text.
        var v: View? = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v ?: throw AssertionError("nothing to tap for $text")
    }

    /**
     * Searches depth first in child order for a TextView whose whole text equals the given text,
     * and returns the first match or null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects every TextView's text under v, depth first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs 20 rounds, each advancing the main looper by 20 ms and sleeping 10 ms of real time.
     * That is about 400 ms of looper time, with the sleeps letting background threads finish.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /**
     * Polls done every 20 ms, for up to 10 s by default, and uses what to name the wait.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) = AppStart.waitFor(what, timeoutMs, stepMs = 20, done = done)
}
