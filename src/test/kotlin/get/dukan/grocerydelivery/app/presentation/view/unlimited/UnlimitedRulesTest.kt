/*
 * Checks single rules of the subscription screens under Robolectric. Each screen test starts the
 * main navigation graph at one destination through AppStart, idles the main looper so posted work
 * has run, then reads views, dialogs or navigation state. Tests that need the backend point
 * AppStart at this instance's PlatformServer. After every test, tearDown closes the shared dialog,
 * stops Koin and stops the server. The last four tests skip navigation and build an adapter, a
 * binding or a custom view directly on the Robolectric application context.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.ChoiceOption
import com.dallevik.core.util.DialogBuilder
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedStatusBinding
import get.dukan.grocerydelivery.app.databinding.LayoutUnlimitedLabelBinding
import get.dukan.grocerydelivery.app.presentation.view.component.UnlimitedLabelView
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlanBenefit
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.UnlimitedCancelSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansAdapter
import get.dukan.grocerydelivery.app.presentation.view.unlimited.unlimitedStatus.UnlimitedStatusFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PlatformServer

/** Rules of the subscription screens: a plan is needed to continue, a reason to cancel. */
@RunWith(RobolectricTestRunner::class)
class UnlimitedRulesTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own server, which
     * tearDown stops.
     */
    private val server = PlatformServer()

    @After
    fun tearDown() {
        // The shared error dialog would outlive this test's window.
        DialogBuilder.dialog?.dismiss()
        // The static reference is cleared as well as dismissed, so the next test starts with no
        // dialog held over from this one.
        DialogBuilder.dialog = null
        // Koin's global context is stopped so the next test's app start can start it again.
        stopKoin()
        server.stop()
    }

    /**
     * A check that throws, such as a missing view holder or a view not yet created, counts as
     * false, so polling goes on instead of the test failing at once.
     */
    private fun waitFor(what: String, check: () -> Boolean) = AppStart.waitFor(what) { runCatching(check).getOrDefault(false) }

    @Test
    fun withoutPlansContinueShowsThatNoSubscriptionIsAvailable() {
        AppStart.pointAt(server)
        val args = Bundle().apply {
            putInt("entryPointScreenId", -1)
            // The second argument, the plan list, is empty: the case under test is a plans screen
            // with nothing to subscribe to.
            putParcelable("unlimitedInfo", UnlimitedInfo(1, emptyList(), emptyList(), null, null))
        }
        val navHost = AppStart.openMainGraph(R.id.unlimitedPlansFragment, args)
        // Idling runs the navigation and the fragment's view creation, so the button exists before
        // it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The primary navigation fragment is the fragment of the current destination, here the
        // plans screen.
        val plans = navHost.childFragmentManager.primaryNavigationFragment!!
        plans.requireView().findViewById<View>(R.id.subscriptionButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // With no plan, the click shows the no-subscriptions text in the shared dialog's
        // description view.
        assertEquals(plans.getString(R.string.no_available_subscriptions), dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        // The click must not navigate: the current destination is still the plans screen.
        assertEquals(R.id.unlimitedPlansFragment, navHost.navController.currentDestination!!.id)
    }

    @Test
    fun aPromotionNoteStillShowsAfterTheScreenRotates() {
        // The sixth argument is the note text that the dialog is expected to show after the
        // rotation.
        val plan = UnlimitedPlan(1, null, "Monthly", "1.990", null, "Half price in May", "Subscribe")
        val navHost = openPlans(listOf(plan))
        // Clicking the plan title opens the dialog that holds the note.
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.unlimitedPlanTitleTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity stands for a rotation. The dialog has to be shown again, with
        // the same message, by the rebuilt screen.
        navHost.requireActivity().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Half price in May", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun thePlanBenefitsStillShowWhenTheAppComesBackFromTheBackground() {
        // One benefit, so after the resume the benefits list must still hold exactly one item.
        val benefit = UnlimitedPlanBenefit(1, "Free delivery", ChoiceOption.YES)
        val plan = UnlimitedPlan(1, null, "Monthly", "1.990", listOf(benefit), null, "Subscribe")
        val navHost = openPlans(listOf(plan))
        val plans = navHost.childFragmentManager.primaryNavigationFragment!!
        // The fragment is capped at STARTED, which pauses it, and then raised to RESUMED again,
        // like a return from the background. commitNow applies each step at once.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
            navHost.childFragmentManager.beginTransaction().setMaxLifecycle(plans, state).commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, plans.requireView().findViewById<RecyclerView>(R.id.unlimitedPlanBenefitsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun cancellingNeedsAReasonAndSendsTheOnePicked() {
        AppStart.pointAt(server)
        // The screen under test needs a signed-in user, because the cancellation reasons come from
        // the server.
        AppStart.signIn(server, "55501234")
        val args = Bundle().apply {
            // The subscription is not in a trial and has no trial type.
            putInt("unlimitedId", 1); putString("subscriptionCode", "SUB-1"); putString("trialType", null)
            putBoolean("isInTrial", false); putBoolean("canKeepItActive", true)
        }
        val navHost = AppStart.openMainGraph(R.id.unlimitedCancelSubscriptionReasonFragment, args)
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        var row: View? = null
        // The list is measured at 1080 wide and at most 1920 high, then laid out, on every try.
        // View holders only exist once the server's reasons are in the adapter. Position 1, the
        // second reason, is the row used.
        waitFor("reasons") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            row = list.findViewHolderForAdapterPosition(1)?.itemView
            row != null
        }
        val button = view.findViewById<View>(R.id.cancelSubscriptionButton)
        // With no reason picked, the cancel button stays disabled.
        assertFalse(button.isEnabled)
        row!!.performClick()
        assertTrue(button.isEnabled)
        // The reason that asks for more words shows its text field.
        waitFor("reason text field") {
            // A new layout pass is needed before the picked row shows its extra text field.
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.additionalInfoLayoutContainer).visibility == View.VISIBLE
        }
        button.performClick()
        waitFor("confirm screen") { navHost.childFragmentManager.primaryNavigationFragment is UnlimitedCancelSubscriptionFragment }
        // The second reason from the server is expected to reach the confirm screen as its
        // cancellationReason argument.
        assertEquals("Other", navHost.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("cancellationReason"))
    }

    /** The current plan and the plan already chosen next show the disabled radio, even when flagged selected. */
    @Test
    fun theCurrentAndTheNextPlanShowTheDisabledRadio() {
        // Three plans with ids 1 to 3. Only plan 2 is flagged selected.
        val plans = (1..3).map { UnlimitedPlan(it, null, "Plan $it", "1.990", null, null, "Subscribe", isSelected = it == 2) }
        // The expected icons show plans 1 and 2, the two ids passed here, with the disabled radio.
        // Plan 3 shows the unselected radio.
        val adapter = UnlimitedPlansAdapter(plans, {}, 2, 1)
        val icons = plans.indices.map { position ->
            val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            adapter.onBindViewHolder(holder, position)
            // createdFromResId gives the drawable resource that the radio image was last set from.
            shadowOf(holder.binding.radioButtonImageView.drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_radio_disabled, R.drawable.ic_radio_disabled, R.drawable.ic_radio_unselected), icons)
    }

    /** The status screen's title goes to its title view and its message under it, as bind gives them too. */
    @Test
    fun theStatusScreensTitleTextIsItsTitleView() {
        val args = Bundle().apply {
            putInt("entryPointScreenId", -1)
            putString("successMessageTitle", "Welcome to Unlimited"); putString("successMessageDescription", "Enjoy free delivery")
        }
        // The destination's fragment is cast so the test can read its binding fields directly.
        val status = AppStart.openMainGraph(R.id.unlimitedStatusFragment, args).childFragmentManager.primaryNavigationFragment as UnlimitedStatusFragment
        assertEquals("Welcome to Unlimited", status.binding.titleText.text.toString())
        assertEquals("Enjoy free delivery", status.binding.messageText.text.toString())
        val view = status.requireView()
        // Binding the same view again gives a second binding over the same views. Writes through
        // it must show on the views looked up by id.
        val bound = FragmentUnlimitedStatusBinding.bind(view)
        bound.titleText.text = "Welcome back"
        bound.messageText.text = "Your plan is active"
        assertEquals("Welcome back", view.findViewById<TextView>(R.id.success_title_text_view).text.toString())
        assertEquals("Your plan is active", view.findViewById<TextView>(R.id.success_description_text_view).text.toString())
    }

    /** The Unlimited label's binding gives its layout's root, which can be placed in a parent. */
    @Test
    fun theUnlimitedLabelBindingsRootIsItsLayoutsRoot() {
        // Inflating with a null parent leaves the root without a parent, which addView below
        // requires; addView throws for a child that already has one.
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_unlimited_label, null)
        val binding = LayoutUnlimitedLabelBinding.bind(root)
        FrameLayout(RuntimeEnvironment.getApplication()).addView(binding.root)
        assertEquals(root, binding.root)
    }

    /** A background colour and the rounded flag set on the Unlimited badge in a layout each take effect. */
    @Test
    fun theUnlimitedBadgeTakesTheColourAndTheRoundingItIsGiven() {
        // The attribute set is built in code with a red background and the fully rounded flag set
        // to true.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ulvBackgroundColor, "#FF0000").addAttribute(R.attr.ulvIsFullyRounded, "true").build()
        val badge = UnlimitedLabelView(RuntimeEnvironment.getApplication(), attrs)
        // The badge's text view carries a GradientDrawable background, which holds the colour and
        // the corner radii checked below.
        val background = badge.findViewById<View>(R.id.unlimited_label_text_view).background as GradientDrawable
        assertEquals(Color.RED, background.color!!.defaultColor)
        // cornerRadii is non-null, so per-corner radii were set. The test expects the first of
        // them to be 0.
        assertEquals(0f, background.cornerRadii!![0], 0f)
    }

    /**
     * Shared setup for the plan tests: the plans screen opened with the given plans and drawn
     * once.
     */
    private fun openPlans(plans: List<UnlimitedPlan>) = run {
        AppStart.pointAt(server)
        val args = Bundle().apply {
            putInt("entryPointScreenId", -1)
            putParcelable("unlimitedInfo", UnlimitedInfo(1, plans, emptyList(), null, null))
        }
        AppStart.openMainGraph(R.id.unlimitedPlansFragment, args).also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
