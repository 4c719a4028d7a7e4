/*
 * Checks which activity the launcher opens, depending on the sign-in and address state that
 * AppStart sets up against a fake server. Each test prepares that state first and then compares
 * AppStart.launch()'s result with the fully qualified activity names below. tearDown stops Koin
 * and the server, so each test starts clean.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.splash

import get.dukan.grocerydelivery.app.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/**
 * Where the launcher sends the customer: onboarding on a first start, the location request when
 * signed in without an address, the main screen once an address is saved. The activities are named
 * as the manifest names them.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val server = PlatformServer()

    @Before
    fun setUp() {
        // Only points the app at the server; the sign-in and address state is left to each test.
        AppStart.pointAt(server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aFirstStartOpensOnboarding() {
        assertEquals(ONBOARDING, AppStart.launch())
    }

    @Test
    fun aSignedInCustomerWithoutAnAddressIsAskedForTheirLocation() {
        // Signs in an existing number, with no address saved.
        AppStart.signIn(server, "55501234")
        assertEquals(LOCATION_REQUEST, AppStart.launch())
    }

    @Test
    fun aNewCustomerSignsUpAndIsAskedForTheirLocation() {
        AppStart.signIn(server, "66007788")
        // Signing in a new number sends a register request that carries it in the JSON body.
        assertTrue(server.calls.any { it.path == "customer/v1/auth/register" && it.json["phone_number"].asString == "66007788" })
        assertEquals(LOCATION_REQUEST, AppStart.launch())
    }

    @Test
    fun aSavedAddressOpensTheMainScreen() {
        AppStart.signIn(server, "55501234")
        // One saved address is enough for launch to route to the main screen.
        AppStart.addAddress("Home", "29.3375", "48.0758")
        assertEquals(MAIN, AppStart.launch())
    }

    @Test
    fun aWrongCodeLeavesTheCustomerOnOnboarding() {
        // Signing in with a wrong code throws; runCatching records the failure, and launch must
        // still go to onboarding.
        assertTrue(runCatching { AppStart.signInWithCode(server, "55501234", "0000") }.isFailure)
        assertEquals(ONBOARDING, AppStart.launch())
    }

    /**
     * Fully qualified class names built on one shared package prefix.
     */
    private companion object {
        const val VIEW = "get.dukan.grocerydelivery.app.presentation.view"
        const val ONBOARDING = "$VIEW.intro.onboarding.OnBoardingActivity"
        const val LOCATION_REQUEST = "$VIEW.locationRequest.LocationRequestActivity"
        const val MAIN = "$VIEW.main.MainActivity"
    }
}
