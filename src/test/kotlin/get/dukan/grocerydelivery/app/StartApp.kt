package get.dukan.grocerydelivery.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer

/**
 * The start command (README): `mvn -q -o test -Dtest=StartApp` starts the platform server's
 * stand-in, points APP_URL at it, starts the manifest's launcher under Robolectric and prints the
 * screen that came up. -DstartPhone=<number> signs that customer in first; -DstartAddress=true
 * also gives them a saved delivery address.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val server = PlatformServer()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun start() {
        System.err.println("Platform server stand-in: " + AppStart.pointAt(server))
        System.getProperty("startPhone")?.takeIf { it.isNotBlank() }?.let { AppStart.signIn(server, it) }
        if (System.getProperty("startAddress") == "true") AppStart.addAddress("Home", "29.3375", "48.0758")
        System.err.println("Screen: " + AppStart.launch().substringAfterLast('.'))
    }
}
