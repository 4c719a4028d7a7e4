/*
 * Signs a customer in against a local PlatformServer and drives the favourite-store use cases
 * taken from the global Koin container. It then checks the favourites the repository reads back
 * and the request log the server keeps. The use cases are resolved only after AppStart has run,
 * and tearDown stops Koin so the next test can start it again.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/**
 * The favourite heart on a search result: what the store search's use cases send is what the
 * customer's favourites on the server hold afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFavouritesTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun favouritingAndUnfavouritingStoresWritesTheCustomersFavourites() = runBlocking {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        val koin = GlobalContext.get()
        // Adding 101 and 102 and then deleting 101 should leave only 102.
        koin.get<AddFavouriteStoreUseCase>().addFavourite(101)
        koin.get<AddFavouriteStoreUseCase>().addFavourite(102)
        koin.get<DeleteFavouriteStoreUseCase>().deleteFavourite(101)

        assertEquals(listOf(102), koin.get<FavouriteRepository>().getFavourites(1, 20).map { it.id })
        // Also requires the removal to reach the server as its own DELETE on that store's path.
        assertTrue(server.calls.any { it.method == "DELETE" && it.path == "customer/v1/favourites/stores/101" })
    }
}
