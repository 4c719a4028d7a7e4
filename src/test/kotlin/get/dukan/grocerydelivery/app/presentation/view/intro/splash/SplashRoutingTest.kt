package get.dukan.grocerydelivery.app.presentation.view.intro.splash

import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.presentation.view.intro.onboarding.OnBoardingActivity
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/** The manifest's launcher (the splash) opens the screen that fits what the customer has stored. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun withoutAnAccountTheSplashOpensOnBoarding() {
        AppStart.pointAt(server)
        assertEquals(OnBoardingActivity::class.java.name, AppStart.launch())
    }

    @Test
    fun aSignedInCustomerWithoutAnAddressIsAskedForTheLocation() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        assertEquals(LocationRequestActivity::class.java.name, AppStart.launch())
    }

    @Test
    fun aSavedAddressOpensTheMainScreen() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        AppStart.addAddress("Home", "29.3375", "48.0758")
        assertEquals(MainActivity::class.java.name, AppStart.launch())
    }
}
