/*
 * Checks store, menu, product, search and cart rules directly through view models, use cases and
 * StoreRepository resolved from Koin, without building any screen. start gives each test a new
 * PlatformServer and a signed-in state with an address. tearDown stops Koin and the server, so
 * every test starts from scratch. View-model results are read with AppStart.await, which runs the
 * given action and returns what the given source delivers. The last test instead inflates product
 * row layouts with one view removed and binds them.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.AppStart.await
import get.dukan.grocerydelivery.app.databinding.ItemProductFoodBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductGridBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductGroceryBinding
import get.dukan.grocerydelivery.app.databinding.ItemProductVerticalBinding
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.presentation.view.productSearch.ProductSearchViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.PlatformServer

/**
 * The rules the store, menu, products, search and cart screens rest on, through their view models
 * and use cases, with the app started by its manifest against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRulesTest {

    /**
     * This is created in start, not at declaration, so its creation follows the test's setup
     * order.
     */
    private lateinit var server: PlatformServer

    @Before
    fun start() {
        server = PlatformServer()
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Resolves any dependency from the global Koin context set up in start. The type comes from
     * the call site.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun aStoreOpensWithItsMenuAndItsCategories() {
        val store = get<StoreDetailsViewModel>()
        // The store details for 101 are awaited and become the source for the menu step.
        val details = await(store.storeDetails) { store.getStoreDetails("101") }
        assertEquals("Green Basket", details.name)
        // the screen selects the single menu, which loads its categories
        details.menus.first().isSelected = true
        // Once the menu is selected, sendEventFirebase is the call here that makes storeMenu
        // deliver the menu, whose categories must be Fruit then Dairy. The recorded request for
        // menu 1 shows they came from the server.
        assertEquals(listOf("Fruit", "Dairy"), await(store.storeMenu) { store.sendEventFirebase(details.id, details.selectedMenu!!.id) }.categories!!.map { it.name })
        assertTrue(server.calls.any { it.path == "customer/v1/stores/101/menus/1" })
    }

    @Test
    fun categoryProductsAndASearchComeFromTheStore() = runBlocking {
        // Page 1 of category c1 in menu 1 must hold apples and bananas in that order.
        val fruit = get<GetProductsUseCase>().getProducts("101", "c1", page = 1, menuId = 1)
        assertEquals(listOf("Apples 1 kg", "Bananas 1 kg"), fruit.map { it.name })
        val search = get<ProductSearchViewModel>()
        // The search view model needs its store before a query. It is taken from the repository's
        // details for store 101 through optCartStore.
        search.store = get<StoreRepository>().getStoreDetails(null, null, null, "101").optCartStore()
        // The query milk over the whole store must yield only the milk product, delivered through
        // addedProductsEvent.
        assertEquals(listOf("Fresh milk 1 l"), await(search.addedProductsEvent) { search.onSearchQueryChanged("milk") }.map { it.name })
    }

    @Test
    fun theCartDatabaseAddsLowersDeletesAndRefusesAnotherStore() = runBlocking(Dispatchers.IO) {
        val repository = get<StoreRepository>()
        val insert = get<InsertProductUseCase>()
        // The first menu is selected before optCartStore, which makes this cart store the one the
        // insertions below are made against.
        val basket = repository.getStoreDetails(null, null, null, "101").apply { menus.first().isSelected = true }.optCartStore()
        val apples = get<GetProductDetailsUseCase>().getProductDetails("p1", "101", "c1", "KWD", 1)
        // Adding 2 and then 1 of the same product must merge into one row of quantity 3. The later
        // special request, no bag, replaces the earlier null.
        assertEquals(CartCrudOperationState.Success, insert.addProductToCart(apples, 2, null, basket, "", "delivery", "single"))
        assertEquals(CartCrudOperationState.Success, insert.addProductToCart(apples, 1, "no bag", basket, "", "delivery", "single"))
        var row = repository.fetchCart().first().single()
        assertEquals(3, row.quantity)
        assertEquals("no bag", row.specialRequest)
        // another store's product is refused while this store's cart is open
        val other = repository.getStoreDetails(null, null, null, "102").apply { menus.first().isSelected = true }
        val otherProduct = get<GetProductsUseCase>().getProducts("102", other.menus.first().let { "" }, page = 1, menuId = null).first()
        // Store 102's product is refused with CartConflict because the cart already holds a row of
        // store 101.
        val conflict = insert.addProductToCart(otherProduct, 1, null, other.optCartStore(), "", "delivery", "single")
        assertTrue(conflict is CartCrudOperationState.CartConflict)
        // minus lowers the row by one; delete of the last row empties the cart and its store
        get<DecrementProductItemAmountUseCase>().invoke(row, basket, 0)
        row = repository.fetchCart().first().single()
        assertEquals(2, row.quantity)
        // Deleting the only row leaves the cart flow empty and getCart null, so no cart store
        // remains.
        get<DeleteProductItemUseCase>().invoke(row, basket, 0)
        assertTrue(repository.fetchCart().first().isEmpty())
        assertEquals(null, repository.getCart())
    }

    /** A product row without the views of another row layout binds, as its two-argument inflate does. */
    @Test
    fun aProductRowWithoutAnotherRowLayoutsViewsStillBinds() {
        // Inflates with the app theme so that themed attributes in the row layouts resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Removes the view with the given id from its parent and returns the root, so that bind
        // sees the layout without it.
        fun View.without(id: Int) = apply { findViewById<View>(id).let { (it.parent as ViewGroup).removeView(it) } }
        // Each bind must succeed and give null for the removed view. A view binding does this only
        // for views it declares as optional.
        assertEquals(null, ItemProductFoodBinding.bind(ItemProductFoodBinding.inflate(inflater, null).root.without(R.id.titleText)).titleText)
        assertEquals(null, ItemProductGroceryBinding.bind(ItemProductGroceryBinding.inflate(inflater, null).root.without(R.id.rootLayout)).rootLayout)
        assertEquals(null, ItemProductGridBinding.bind(ItemProductGridBinding.inflate(inflater, null).root.without(R.id.sectionTitleTextView)).sectionTitleTextView)
        assertEquals(null, ItemProductVerticalBinding.bind(ItemProductVerticalBinding.inflate(inflater, null).root.without(R.id.rootCardView)).rootCardView)
    }
}
