/*
 * Robolectric test of the edit-profile screen against the test's own PlatformServer. setUp points
 * the app at the server and signs in, and openScreen hosts the main navigation graph in a plain
 * AppCompatActivity with edit profile as the start destination. The test first enters a malformed
 * e-mail and checks that a dialog appears and no profile request is sent. It then enters a valid
 * e-mail and polls until a PATCH with the new names arrives and the stored user is updated.
 * tearDown stops the server and Koin so the next test can start both again.
 */
package get.dukan.grocerydelivery.app.presentation.view.editProfile

import get.dukan.grocerydelivery.app.AppStart.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The signed-in customer edits the profile on the edit-profile screen (the main graph's
 * destination, opened as the account tab opens it); a malformed e-mail is refused.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh server and an
     * empty call log.
     */
    private val server = PlatformServer()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn(server, "55501234")
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears GlobalContext so the next test's AppStart can start Koin again; Koin refuses a
        // second start while one is running.
        stopKoin()
    }

    private fun openScreen(): View {
        // The theme is set before setup() runs onCreate, so the screen's views inflate with
        // AppTheme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is
        // assigned on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Overriding the start destination opens edit profile directly, without going through the
        // account tab.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_graph_main)
            .apply { setStartDestination(R.id.editProfileFragment) }
        // Idling the main looper runs the pending fragment transactions, so the destination's view
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The NavHostFragment's current destination is its child manager's primary navigation
        // fragment; the !! fails the test if none is shown.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun editedNamesReachTheServerAndAMalformedEmailIsRefused() {
        val screen = openScreen()
        // The stored user comes from sign-in, and the first-name field must be prefilled from it.
        val user = GlobalContext.get().get<UserInteractor>().getUser()!!
        assertEquals(user.firstName, screen.findViewById<EditText>(R.id.firstNameET).text.toString())

        screen.findViewById<EditText>(R.id.firstNameET).setText("Lina")
        screen.findViewById<EditText>(R.id.lastNameET).setText("Haddad")
        screen.findViewById<EditText>(R.id.emailET).setText("lina.example")
        screen.findViewById<View>(R.id.saveChangesBtn).performClick()
        // Idling lets the validation dialog shown by the click appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(screen.context.getString(R.string.email_validation)))
        // No profile call means validation stops the save before any request is made.
        assertTrue(server.calls.none { it.path == "customer/v1/profile" })
        dialog.dismiss()

        screen.findViewById<EditText>(R.id.emailET).setText("lina@mail.example")
        screen.findViewById<View>(R.id.saveChangesBtn).performClick()
        // The save completes asynchronously, so the test polls instead of asserting at once.
        waitFor("profile saved") { server.calls.any { it.method == "PATCH" && it.path == "customer/v1/profile" } }
        // The JSON body of the most recent profile call.
        val sent = server.calls.last { it.path == "customer/v1/profile" }.json
        assertEquals("Lina", sent["first_name"].asString)
        assertEquals("Haddad", sent["last_name"].asString)
        assertEquals("lina@mail.example", sent["email"].asString)
        waitFor("stored user") { GlobalContext.get().get<UserInteractor>().getUser()?.firstName == "Lina" }
    }

    /**
     * Depth-first list of every TextView's text, including EditText and Button, which subclass
     * TextView; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
