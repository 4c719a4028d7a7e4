/*
 * Tests the phone screen's view model directly, with no UI: the length rule for phone numbers and
 * the hour-long block after a too-many-requests error. Setup only writes the server's address into
 * preferences and does not sign anyone in. The block is driven by writing a past time under
 * OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP, then checking whether requestOtp reaches the server.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.os.Looper
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberFragmentDirections
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/** Sign-in rules: the phone number's length and the hour's wait after too many code requests. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        // server.start() gives the address stored as APP_URL; it is written before any view model
        // is fetched, so their requests go to this server.
        GlobalContext.get().get<PreferencesDataSource>().setString("APP_URL", server.start())
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun phoneNumbersOfEightToFourteenCharactersPass() {
        val viewModel = GlobalContext.get().get<PhoneNumberViewModel>()
        // Reads toastEvent right after validatePhoneNumber, so the check relies on validation
        // posting its result synchronously.
        fun check(phone: String): ValidationModel {
            viewModel.validatePhoneNumber(phone)
            return viewModel.toastEvent.value as ValidationModel
        }
        // Spaces alone count as an empty number, not as a short one.
        assertEquals(R.string.empty_phone_number, check("   ").validationMessageResourceId)
        // Seven characters fail, eight and fourteen pass, fifteen fails: both bounds 8 and 14 are
        // inclusive.
        assertEquals(R.string.wrong_phone_size, check("1234567").validationMessageResourceId)
        assertTrue(check("12345678").isValid)
        assertTrue(check("12345678901234").isValid)
        assertEquals(R.string.wrong_phone_size, check("123456789012345").validationMessageResourceId)
    }

    @Test
    fun codeRequestsWaitAnHourAfterTooManyRequests() {
        val preferences = GlobalContext.get().get<PreferencesDataSource>()
        val viewModel = GlobalContext.get().get<PhoneNumberViewModel>()
        // The block began ten minutes ago, well inside the hour.
        preferences.setLong(PhoneNumberViewModel.OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP, System.currentTimeMillis() - 10 * 60_000L)
        viewModel.requestOtp("55501234", "965", "sms")
        // Twenty rounds of idling with 10 ms sleeps, about 200 ms in all, give a request time to
        // go out; none may.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(server.calls.none { it.path == "customer/v1/auth/otp/request" })
        assertNull(viewModel.messageEvent.value)

        // Sixty-one minutes ago: the hour has run out and the request must go through.
        preferences.setLong(PhoneNumberViewModel.OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP, System.currentTimeMillis() - 61 * 60_000L)
        viewModel.requestOtp("55501234", "965", "whatsapp")
        waitFor("the code screen") { viewModel.messageEvent.value != null }
        // messageEvent carries the navigation to the code screen, with the phone number as its
        // argument.
        val next = viewModel.messageEvent.value as PhoneNumberFragmentDirections.ActionPhoneNumberFragmentToOtpFragment
        assertEquals("55501234", next.phoneNumber)
        // The channel passed to requestOtp, here whatsapp rather than sms, is sent in the request
        // body.
        assertEquals("whatsapp", server.calls.last { it.path == "customer/v1/auth/otp/request" }.json["channel"].asString)
    }
}
