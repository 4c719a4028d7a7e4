/*
 * Runs the app's own start under Robolectric, which creates the manifest's Application for each
 * test, and reads the results back through the global Koin context that start leaves behind. Each
 * test first calls an AppStart helper that aims the app at its PlatformServer, and may then sign
 * in or add an address. splash() then drives the main looper until the SplashViewModel has
 * decided. Koin and the server must both be stopped after every test so the next Application can
 * start Koin again.
 */
package get.dukan.grocerydelivery.app.presentation.application

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.presentation.di.DEFAULT_APP_URL
import get.dukan.grocerydelivery.app.presentation.view.intro.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/**
 * The start as Android runs it (the manifest's Application), wired to the platform server's
 * stand-in: what the splash decides from is what sign-in and the address form stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own server and its
     * own recorded calls.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        // Koin keeps one global context, and starting a second one while the first is still
        // running fails, so it must be stopped before the next test's Application starts.
        stopKoin()
        server.stop()
    }

    /** The splash's view model once it has posted whether the customer is logged in. */
    private fun splash(): SplashViewModel {
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        // Polls for up to 500 rounds of 20 ms plus looper work. It returns the view model even if
        // nothing was posted, so a caller's !! then fails instead of the test hanging.
        repeat(500) {
            // Robolectric's main looper does not run posted tasks on its own, so idle() is what
            // lets the view model's result reach loggedInEvent.
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.loggedInEvent.value != null) return viewModel
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun theManifestsApplicationStartsKoinAndStoresTheServerAddress() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is MyApplication)
        // No AppStart helper has run here, so the default URL must have been written by the
        // application's start alone.
        assertEquals(DEFAULT_APP_URL, GlobalContext.get().get<PreferencesDataSource>().getString("APP_URL"))
        // No one has signed in, so the splash posts false.
        assertFalse(splash().loggedInEvent.value!!)
    }

    @Test
    fun signingInWithTheIssuedCodeLogsTheCustomerIn() {
        // The app must point at this server first, or sign-in would go to the default URL.
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
        assertTrue(GlobalContext.get().get<UserInteractor>().isLoggedIn())
        assertEquals("Sara", GlobalContext.get().get<UserInteractor>().getUser()!!.firstName)
        // Checks that the code request carried the phone number exactly as it was entered.
        assertTrue(server.calls.any { it.path == "customer/v1/auth/otp/request" && it.json["phone_number"].asString == "55501234" })
        val splash = splash()
        assertTrue(splash.loggedInEvent.value!!)
        // Signed in but no address has been added, so no saved address is found.
        assertNull(splash.getSavedAddressUseCase.getSavedAddress())
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCustomerStaysSignedOut() {
        AppStart.pointAt(server)
        // "0000" is not the code the server issued, so signInWithCode throws, and runCatching
        // turns that into a failure result.
        assertTrue(runCatching { AppStart.signInWithCode(server, "55501234", "0000") }.isFailure)
        assertFalse(GlobalContext.get().get<UserInteractor>().isLoggedIn())
    }

    @Test
    fun anAddressAddedOnTheServerIsTheSavedDeliveryAddress() {
        AppStart.pointAtSignedInWithAddress(server)
        val saved = splash().getSavedAddressUseCase.getSavedAddress()
        assertNotNull(saved)
        assertEquals("Home", saved!!.addressName)
        assertTrue(server.calls.any { it.method == "POST" && it.path == "customer/v1/address" })
    }

    @Test
    fun anExpiredSessionIsRenewedAndTheCallIsAnswered() {
        AppStart.pointAtSignedInWithAddress(server)
        // An access token the server refuses: the next call must go through customer/v1/auth/token
        // and then be answered with the real address list.
        GlobalContext.get().get<PreferencesDataSource>().setString("access_token", "expired")
        val addresses = runBlocking { GlobalContext.get().get<AddressRepository>().getUserAddresses(null, null) }
        assertTrue(server.calls.any { it.path == "customer/v1/auth/token" })
        assertEquals(listOf("Home"), addresses.map { it.addressName })
    }
}
