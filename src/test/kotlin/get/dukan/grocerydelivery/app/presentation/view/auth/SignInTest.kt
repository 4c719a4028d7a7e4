/*
 * Runs sign-in through AuthenticationActivity and its real fragments under Robolectric: phone
 * number, country list, one-time code and the sign-up form. Tests move between screens with
 * screen, which waits until the navigation host in nav_host_fragment_container shows the wanted
 * fragment. Codes come from server.issuedCode, so they match what the server sent. The main looper
 * is idled by hand, and dialogs are read through ShadowDialog or DialogBuilder.dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.util.DialogBuilder
import com.mukesh.OtpView
import get.dukan.grocerydelivery.app.AppStart
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.presentation.view.auth.otp.OtpFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberViewModel
import get.dukan.grocerydelivery.app.presentation.view.auth.signUp.SignUpFragment
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.CountriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PlatformServer

/** Sign-in: phone, country, one-time code and sign-up, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = PlatformServer()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun returningUserSignsInWithPhoneCountryAndCode() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val phone = screen<PhoneNumberFragment>(activity)
        // Country from the list the server gives
        phone.view!!.findViewById<android.view.View>(R.id.countryContentContainer).performClick()
        val countries = screen<CountriesFragment>(activity)
        val list = countries.view!!.findViewById<RecyclerView>(R.id.countriesRV)
        // Waits for exactly the three countries the server lists before tapping the first one.
        waitFor("countries") { (list.adapter?.itemCount ?: 0) == 3 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After the list closes, the phone screen is looked up again instead of reusing the
        // earlier reference.
        val back = screen<PhoneNumberFragment>(activity)
        waitFor("country code") { back.view!!.findViewById<TextView>(R.id.countryCodeTV).text.toString() == "965" }

        back.view!!.findViewById<EditText>(R.id.phoneNumberET).setText("55501234")
        back.view!!.findViewById<android.view.View>(R.id.continueBtn).performClick()
        val otp = screen<OtpFragment>(activity)
        // The code request carries the country code picked from the list.
        assertEquals("965", server.calls.last { it.path == "customer/v1/auth/otp/request" }.json["country_code"].asString)

        // Filling the OtpView with the issued code starts verification; the test taps no button.
        otp.view!!.findViewById<OtpView>(R.id.otpView).setText(server.issuedCode("55501234"))
        // A successful sign-in finishes the activity, and its result is then read from the shadow.
        waitFor("sign-in result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false))
        val user = GlobalContext.get().get<UserInteractor>()
        assertTrue(user.isLoggedIn())
        assertEquals("Sara", user.getUser()?.firstName)
    }

    @Test
    fun wrongCodeShowsTheErrorAndStaysOnTheCodeScreen() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val otp = codeScreen(activity, "55501234")
        // Picks a four-digit code that differs from the issued one, whichever of the two that is.
        val wrong = if (server.issuedCode("55501234") == "1111") "2222" else "1111"
        otp.view!!.findViewById<OtpView>(R.id.otpView).setText(wrong)
        // the app's error dialog (the loading dialog may be the latest one shown)
        waitFor("error dialog") { DialogBuilder.dialog?.isShowing == true }
        assertFalse(activity.isFinishing)
        // The wrong code must leave the user signed out as well as the activity open.
        assertFalse(GlobalContext.get().get<UserInteractor>().isLoggedIn())
    }

    @Test
    fun codeScreenCountsDownBeforeOfferingToResend() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val otp = codeScreen(activity, "55501234").view!!
        // The countdown starts at two minutes, and resending is hidden while it runs.
        assertEquals("02:00", otp.findViewById<TextView>(R.id.easyCountDownTextview).text.toString())
        assertFalse(otp.findViewById<android.view.View>(R.id.resendOtpContainer).isShown)
        // Advancing the looper's clock two minutes runs the countdown to its end with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        assertTrue(otp.findViewById<android.view.View>(R.id.resendOtpContainer).isShown)
        assertFalse(otp.findViewById<android.view.View>(R.id.requestCodeInContainer).isShown)
    }

    @Test
    fun theHoursWaitRunningOutWhileTheAppIsAwayClosesItsCountdown() {
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        val phone = screen<PhoneNumberFragment>(controller.get())
        // the hour's wait began 59 min 58 s ago: two seconds are left
        GlobalContext.get().get<PreferencesDataSource>().setLong(PhoneNumberViewModel.OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP, System.currentTimeMillis() - 3_598_000L)
        // Calls the too-many-requests handler directly, with an empty message, instead of
        // provoking the error from the server.
        phone.onOtpTooManyRequests("")
        idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("CountDownDialogFragment"))
        // The three-second idle runs while the activity is stopped, past the two seconds left, so
        // the wait ends while the app is away.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        controller.start().resume()
        idle()
        // On return the countdown dialog is gone: the wait that expired in the background was
        // noticed when the activity came back.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("CountDownDialogFragment"))
    }

    @Test
    fun emptyAndTooShortPhoneNumbersAreRefused() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val phone = screen<PhoneNumberFragment>(activity)
        val field = phone.view!!.findViewById<EditText>(R.id.phoneNumberET)
        phone.view!!.findViewById<android.view.View>(R.id.continueBtn).performClick()
        idle()
        // The errors show on the phone field itself, and neither tap sends a code request.
        assertEquals(activity.getString(R.string.empty_phone_number), field.error)
        field.setText("1234567")
        phone.view!!.findViewById<android.view.View>(R.id.continueBtn).performClick()
        idle()
        assertEquals(activity.getString(R.string.wrong_phone_size), field.error)
        assertTrue(server.calls.none { it.path == "customer/v1/auth/otp/request" })
    }

    @Test
    fun newUserSignsUpAfterTheCodeWithNamesAndEmailChecked() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val otp = codeScreen(activity, "55507777")
        // For this number, the code leads on to the sign-up form rather than finishing the
        // activity.
        otp.view!!.findViewById<OtpView>(R.id.otpView).setText(server.issuedCode("55507777"))
        val form = screen<SignUpFragment>(activity).view!!
        fun submit(first: String, last: String, email: String) {
            form.findViewById<EditText>(R.id.firstNameET).setText(first)
            form.findViewById<EditText>(R.id.lastNameET).setText(last)
            form.findViewById<EditText>(R.id.emailET).setText(email)
            form.findViewById<android.view.View>(R.id.nextBtn).performClick()
            idle()
        }
        // Each bad form breaks one rule at a time: a two-letter first name with a valid email,
        // then a valid name with an email lacking "@".
        submit("Al", "Salem", "ali@mail.example")
        assertDialogSays(activity.getString(R.string.first_name_validation))
        submit("Ali", "Salem", "ali.mail.example")
        assertDialogSays(activity.getString(R.string.email_validation))
        // Neither refused form reaches the register endpoint.
        assertTrue(server.calls.none { it.path == "customer/v1/auth/register" })

        submit("Ali", "Salem", "ali@mail.example")
        waitFor("sign-up result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The register body carries the names and email from the accepted form.
        val body = server.calls.last { it.path == "customer/v1/auth/register" }.json
        assertEquals("Ali", body["first_name"].asString)
        assertEquals("ali@mail.example", body["email"].asString)
        assertTrue(GlobalContext.get().get<UserInteractor>().isLoggedIn())
    }

    /** On the phone screen, Kuwait's code and [number], then Continue: the code screen. */
    private fun codeScreen(activity: FragmentActivity, number: String): OtpFragment {
        val phone = screen<PhoneNumberFragment>(activity)
        phone.view!!.findViewById<TextView>(R.id.countryCodeTV).text = "965"
        phone.view!!.findViewById<EditText>(R.id.phoneNumberET).setText(number)
        phone.view!!.findViewById<android.view.View>(R.id.continueBtn).performClick()
        return screen(activity)
    }

    /**
     * Reads the latest dialog's description, then dismisses it so the next submit's dialog is the
     * latest one.
     */
    private fun assertDialogSays(message: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(message, dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        dialog.dismiss()
    }

    /**
     * Delegates to AppStart.screen; the lambda gives the fragment currently shown in the
     * navigation host's container.
     */
    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T =
        AppStart.screen { AppStart.shown(activity, R.id.nav_host_fragment_container) }

    /**
     * Runs what is queued on the main looper now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Forwards to AppStart.waitFor with its default step.
     */
    private fun waitFor(what: String, done: () -> Boolean) = AppStart.waitFor(what, done = done)
}
