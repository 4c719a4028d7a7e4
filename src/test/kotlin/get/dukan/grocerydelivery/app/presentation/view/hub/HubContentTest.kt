/*
 * Checks that the hub use case returns only the requested vertical's stores, for a customer who is
 * signed in with a saved address, against a fake platform server. The test gets the use case from
 * the global Koin context that AppStart sets up. tearDown stops Koin and the server so the next
 * test can start both fresh.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase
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
 * A vertical's hub, as the hub screen loads it for the saved address: only that vertical's stores.
 */
@RunWith(RobolectricTestRunner::class)
class HubContentTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs the suspending getHub on the test thread and keeps only the wide vendor swimlanes. Null
     * stores and null store names are dropped, so the list holds plain names in swimlane order.
     */
    private fun storeNames(verticalId: Int) = runBlocking {
        GlobalContext.get().get<GetHubUseCase>().getHub(verticalId, null).contentItems
            .filterIsInstance<LegoContentItem.WideVendorSwimlane>()
            .flatMap { it.stores }
            .mapNotNull { it?.name }
    }

    @Test
    fun aVerticalsHubListsThatVerticalsStores() {
        AppStart.pointAtSignedInWithAddress(server)

        assertEquals(listOf("Green Basket", "Night Pharmacy"), storeNames(2))
        assertEquals(listOf("Burger Yard"), storeNames(1))
        // The vertical travels as a query parameter, so vertical 2's hub request must be among the
        // server's recorded calls.
        assertTrue(server.calls.any { it.path == "customer/v1/hub" && it.query["vertical_id"] == "2" })
    }
}
