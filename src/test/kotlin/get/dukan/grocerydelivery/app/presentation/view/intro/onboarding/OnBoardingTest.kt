/*
 * Starts the onboarding activity under Robolectric and checks the animated services line and the
 * three message lines. It then checks that the get-started button starts the location request
 * activity. Koin, started by the app, is stopped after the test.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

import android.os.Looper
import android.widget.TextView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding screen shows the services and "get started" asks for the delivery location. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onboardingShowsTheServicesThenAsksForTheLocation() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Runs the work posted to the main looper so that the animation has begun writing.
        shadowOf(Looper.getMainLooper()).idle()
        val services = activity.resources.getStringArray(R.array.supported_list_of_services)
        val shown = activity.findViewById<TextView>(R.id.animatedTV).text.toString()
        // The animated line writes one of the services (all of it once the animation is done)
        assertTrue(shown, services.any { it.startsWith(shown) })

        // Each of the three message lines must show non-blank text.
        for (line in listOf(R.id.topMessageTV, R.id.midMessageTV, R.id.tailMessageTV)) {
            assertTrue(activity.findViewById<TextView>(line).text.isNotBlank())
        }

        activity.findViewById<android.view.View>(R.id.getStartedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started activity is read from Robolectric's record of the intents the click fired.
        assertEquals(LocationRequestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
