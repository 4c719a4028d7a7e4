/*
 * Checks two home rules through the Koin graph that AppStart sets up for a signed-in user with a
 * saved address. Farness is checked at three latitudes on one longitude, and loading home must
 * leave the server's services in the preference repository.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/** Home rules: a device more than 200 m from the saved address counts as far away; home's services are kept for the services sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        // Each test starts signed in with a saved address, which both rules need.
        AppStart.pointAtSignedInWithAddress(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun onlyAPositionMoreThan200mFromTheSavedAddressIsFarAway() {
        val farAway = GlobalContext.get().get<IsFarAwayAddressUseCase>()
        // One thousandth of a degree of latitude is about 111 m. So 29.3385 is about 110 m north
        // of 29.3375 and within 200 m, while 29.3405 is about 330 m north and beyond it.
        assertFalse(farAway.isFarAway(29.3375, 48.0758))
        assertFalse(farAway.isFarAway(29.3385, 48.0758)) // about 110 m north
        assertTrue(farAway.isFarAway(29.3405, 48.0758)) // about 330 m north
    }

    @Test
    fun homeKeepsTheServersServicesAndShowsItsStores() {
        // loadHome suspends, so runBlocking waits for it; the !! fails the test on a null home.
        val home = runBlocking { GlobalContext.get().get<GetHomeUseCase>().loadHome() }!!
        assertTrue(home.contentItems.any { it is LegoContentItem.WideVendorSwimlane })
        // The services are read only after loadHome, which shows that loading home stored them.
        val services = GlobalContext.get().get<get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository>().getAllServices()!!
        assertTrue(services.flatMap { it.verticals }.map { it.title }.containsAll(listOf("Food", "Groceries")))
    }
}
