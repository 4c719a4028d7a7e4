/*
 * Runs the subscription flows end to end against a PlatformServer: buying a plan with a saved
 * card, editing the card, changing plan, cancelling with a reason, reactivating and retrying
 * payment. Tests check the paths and JSON bodies of the server's recorded calls. The helpers all
 * rest on waitFor: screen() polls the nav host's child fragments for a resumed one of a type,
 * row() lays a RecyclerView out by hand until a position has a holder, and await() polls a
 * LiveData. navHost is set only by startWithASavedCard or startInAFreeTrial, so each test calls
 * one of them before anything else. The server answers a card payment as unpaid until setPaid is
 * called for that card's token, and the unpaid tests rely on this.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.AppStart
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutRequest
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil.MfDataProvider
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.managePaymentCards.ManagePaymentCardsViewModel
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.UnlimitedCancelSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason.UnlimitedCancelSubscriptionReasonFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription.UnlimitedCancelledSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription.UnlimitedChangeSubscriptionDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedManageSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansAdapter
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.retrySubscription.UnlimitedRetrySubscriptionDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.unlimitedStatus.UnlimitedStatusFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PlatformServer
import java.time.YearMonth

/**
 * The subscription bought from the plans screen with a saved card (paid only once the test
 * sets the card's payment paid), its payment card edited, then cancelled with a reason and reactivated from the manage
 * screen. The screens run in the main navigation graph, entered at the subscription screen as
 * the account entry does.
 */
@RunWith(RobolectricTestRunner::class)
class UnlimitedSubscriptionTest {

    private val server = PlatformServer()
    /**
     * A lateinit property, read by screen() and openSubscription(). Using either before a start
     * helper has run throws UninitializedPropertyAccessException.
     */
    private lateinit var navHost: NavHostFragment

    @After
    fun tearDown() {
        // Koin's global context is stopped so the next test's app start can start it again.
        stopKoin()
        server.stop()
    }

    /**
     * runCatching makes a throwing check count as not yet true.
     */
    private fun waitFor(what: String, check: () -> Boolean) = AppStart.waitFor(what) { runCatching(check).getOrDefault(false) }

    /**
     * reified lets the type drive filterIsInstance and name the wait. lastOrNull takes the most
     * recently added match that has a view and is resumed, which skips fragments not yet created
     * or being removed.
     */
    private inline fun <reified T : Fragment> screen(): T {
        var found: T? = null
        waitFor(T::class.java.simpleName) {
            found = navHost.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null && it.isResumed }
            found != null
        }
        return found!!
    }

    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position") {
            // The list is measured at 1080 wide, at most 1920 high, and laid out on each try. Rows
            // for positions inside that height get holders once the adapter has them.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
            findViewHolderForAdapterPosition(position) != null
        }
        // The holder is looked up again after the wait, because the lambda's result is only a
        // Boolean.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T> await(event: LiveData<T>): T {
        // A null value and a value not yet posted look the same, so this waits for the first
        // non-null value.
        waitFor("value") { event.value != null }
        return event.value!!
    }

    private fun entryPoint() = android.os.Bundle().apply { putInt("entryPointScreenId", -1) }

    /** Opens the subscription screen the way the account entry does (entry point -1). */
    private fun openSubscription() {
        // Navigating again makes a new destination. Which screen it leads to depends on the
        // subscription's state: plans before a subscription, manage after one.
        navHost.navController.navigate(R.id.unlimitedSubscriptionFragment, entryPoint())
    }

    /** Signs in with an address, starts the app and saves a card through the card form's bridge. */
    private fun startWithASavedCard() {
        AppStart.pointAtSignedInWithAddress(server)
        // launch() returns the name of the activity class that started, which must be the main
        // activity.
        assertEquals(MainActivity::class.java.name, AppStart.launch())
        // The view model is taken from Koin's global context, the same graph the app uses.
        val cards = GlobalContext.get().get<ManagePaymentCardsViewModel>()
        cards.initiatePaymentSession()
        // The session's id, country code and script URL are needed by the card bridge below.
        val session = await(cards.paymentSessionEvent)
        // The expiry is a year ahead, formatted as a two-digit month and the year's last two
        // digits, so the card is never expired.
        val expiry = YearMonth.now().plusYears(1).let { "%02d/%02d".format(it.monthValue, it.year % 100) }
        assertEquals("", MfDataProvider(session.sessionId, session.countryCode, "", "", "", "", "ltr", session.sessionScriptUrl)
            .saveCard("Sara Hamad", "5555 5555 5555 4444", expiry, "321"))
        // The graph is opened only after the card is saved, so the payment dialog lists it.
        navHost = AppStart.openMainGraph(R.id.unlimitedSubscriptionFragment, entryPoint())
    }

    /** Picks the saved card in the payment dialog and presses its button. */
    private fun payWithTheSavedCard(payment: UnlimitedPaymentDialogFragment) {
        val strip = payment.requireView().findViewById<View>(R.id.creditCardSwimLaneView).findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        // The strip holds two items, with the saved card at row 0.
        waitFor("saved cards") { strip.adapter?.itemCount == 2 }
        strip.row(0).performClick()
        payment.requireView().findViewById<View>(R.id.subscriptionButton).performClick()
    }

    /** From the manage screen, picks the yearly plan in the change dialog and opens its payment. */
    private fun changeToTheYearlyPlan(manage: UnlimitedManageSubscriptionFragment): UnlimitedPaymentDialogFragment {
        manage.requireView().findViewById<View>(R.id.changeMyPlanButton).performClick()
        val changeDialog = screen<UnlimitedChangeSubscriptionDialogFragment>()
        val confirm = changeDialog.requireView().findViewById<TextView>(R.id.confirmButton)
        // Confirm stays disabled until a plan is picked.
        assertTrue(!confirm.isEnabled)
        val planList = changeDialog.requireView().findViewById<RecyclerView>(R.id.plansRecyclerView)
        waitFor("plans to change to") { planList.adapter?.itemCount == 2 }
        // Row 1 of the two plans is the yearly one, as the button text below confirms.
        planList.row(1).findViewById<View>(R.id.parentLayout).performClick()
        // The pick shows once the list lays its rows out again.
        waitFor("yearly picked") { planList.row(1); confirm.isEnabled }
        // Once the yearly plan is picked, the button shows its price.
        assertEquals("Subscribe for 19.990 KWD", confirm.text.toString())
        confirm.performClick()
        // The return type makes screen() wait for the payment dialog.
        return screen()
    }

    /** From the manage screen, cancels with the second reason listed (typing [explanation] in its field, if given) and returns it. */
    private fun cancelWithAReason(manage: UnlimitedManageSubscriptionFragment, explanation: String? = null): String {
        manage.requireView().findViewById<View>(R.id.cancelSubscriptionTextView).performClick()
        val reasons = screen<UnlimitedCancelSubscriptionReasonFragment>()
        val list = reasons.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // More than one reason is needed, because row 1 is the one picked.
        waitFor("reasons") { (list.adapter?.itemCount ?: 0) > 1 }
        val reasonRow = list.row(1)
        // The name is read before the click and returned, so callers can look for it in the cancel
        // call's body.
        val reason = reasonRow.findViewById<TextView>(R.id.nameTextView).text.toString()
        reasonRow.performClick()
        // Row 1 is fetched again after the click, because the rebound row now holds the text
        // field.
        explanation?.let { list.row(1).findViewById<TextView>(R.id.cancelReasonEditText).text = it }
        reasons.requireView().findViewById<View>(R.id.cancelSubscriptionButton).performClick()
        // After the reason screen comes the confirm screen, whose own button sends the cancel.
        // Waiting for the cancelled screen means the call has been answered before the helper
        // returns.
        screen<UnlimitedCancelSubscriptionFragment>().requireView().findViewById<View>(R.id.cancelSubscriptionButton).performClick()
        screen<UnlimitedCancelledSubscriptionFragment>()
        return reason
    }

    /** The plans screen lists the plans; the one picked is the one subscribed to. */
    @Test
    fun thePlanPickedOnThePlansScreenIsTheOneSubscribedTo() {
        startWithASavedCard()
        val plans = screen<UnlimitedPlansFragment>().requireView()
        val list = plans.findViewById<RecyclerView>(R.id.unlimitedPlansRecyclerView)
        waitFor("plans to pick") { list.adapter?.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.parentLayout).performClick()
        // The adapter's selectedPlan, not just the click, must say Yearly before continuing.
        waitFor("yearly picked") { list.row(1); (list.adapter as UnlimitedPlansAdapter).selectedPlan?.title == "Yearly" }
        plans.findViewById<View>(R.id.subscriptionButton).performClick()
        payWithTheSavedCard(screen())
        // Yearly is plan 2, so the start body must carry plan_id 2. With no pick, plan 1 is sent.
        waitFor("yearly sent") { server.calls.any { it.path == "customer/v1/cari-unlimited/1/subscription/start" && it.body.contains("\"plan_id\":2") } }
    }

    @Test
    fun theSubscriptionIsPaidOnlyWhenTheGatewaySaysSoThenCancelledWithAReasonAndReactivated() {
        startWithASavedCard()

        // No subscription yet: the plans; continue opens the payment dialog.
        val plans = screen<UnlimitedPlansFragment>()
        // No plan is picked here, so the first plan, 1, goes with the start call, as checked
        // below.
        plans.requireView().findViewById<View>(R.id.subscriptionButton).performClick()
        val payment = screen<UnlimitedPaymentDialogFragment>()
        val dialog = payment.requireView()
        val strip = dialog.findViewById<View>(R.id.creditCardSwimLaneView).findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        waitFor("saved cards") { strip.adapter?.itemCount == 2 }
        strip.row(0).performClick()
        // A blank voucher is refused with its message.
        dialog.findViewById<View>(R.id.applyPromoCodeTV).performClick()
        val error = dialog.findViewById<TextView>(R.id.errorMessageTV)
        // A blank code is refused at once in the same error view, with no server call to wait for.
        assertEquals(payment.getString(R.string.please_enter_valid_promo_code), error.text.toString())

        // The gateway has not been paid: the subscription waits for its payment, the dialog stays.
        dialog.findViewById<View>(R.id.subscriptionButton).performClick()
        // The unpaid answer reuses the error view, with the insufficient-balance text.
        waitFor("unpaid answer") { error.text.toString() == payment.getString(R.string.insufficient_balance) }
        val start = server.calls.last { it.path == "customer/v1/cari-unlimited/1/subscription/start" }
        assertTrue(start.body.contains("\"plan_id\":1"))
        // While the subscription is unpaid, the dialog stays open.
        assertTrue(payment.isAdded)
        // The card token sent with the start call is parsed out of its JSON. It is used to mark
        // the card paid and is later matched in the edit call.
        val card = com.google.gson.JsonParser.parseString(start.body).asJsonObject["card_token"].asString

        // Marking the token paid lets the same button press go through, and then the dialog
        // closes.
        server.setPaid(card)
        dialog.findViewById<View>(R.id.subscriptionButton).performClick()
        waitFor("dialog closed") { !payment.isAdded }
        // the new subscription's status screen
        assertEquals("Welcome to Unlimited", screen<UnlimitedStatusFragment>().requireView().findViewById<TextView>(R.id.success_title_text_view).text.toString())

        // Now subscribed: the subscription screen opens the manage screen. Editing the payment
        // sends the card picked for the subscription.
        openSubscription()
        // A var, because the manage screen is looked up again after reopening.
        var manage = screen<UnlimitedManageSubscriptionFragment>()
        manage.requireView().findViewById<View>(R.id.editPaymentOptionsTextView).performClick()
        val edit = screen<UnlimitedPaymentDialogFragment>()
        val editStrip = edit.requireView().findViewById<View>(R.id.creditCardSwimLaneView).findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        waitFor("saved cards to edit") { editStrip.adapter?.itemCount == 2 }
        editStrip.row(0).performClick()
        edit.requireView().findViewById<View>(R.id.subscriptionButton).performClick()
        waitFor("edit saved") { !edit.isAdded }
        // The last PATCH call is the payment edit, which goes to the subscription's code path.
        val change = server.calls.last { it.method == "PATCH" }
        assertTrue(change.path.startsWith("customer/v1/cari-unlimited/1/subscription/SUB-"))
        // The edit sends the same card token that paid for the subscription.
        assertTrue(change.body.contains(card))

        // Cancel with a reason.
        assertEquals(View.VISIBLE, manage.requireView().findViewById<View>(R.id.cancelSubscriptionTextView).visibility)
        val reason = cancelWithAReason(manage)
        // The cancel call's body must carry the reason name picked on the reasons screen.
        val cancel = server.calls.last { it.path.endsWith("/cancel") }
        assertTrue(cancel.body.contains(reason))

        // The manage screen offers to reactivate; reactivating makes it active again.
        openSubscription()
        manage = screen<UnlimitedManageSubscriptionFragment>()
        val reactivate = manage.requireView().findViewById<View>(R.id.reactivateSubscriptionButton)
        // The reactivate button only appears once the cancelled state has loaded.
        waitFor("reactivate offered") { reactivate.visibility == View.VISIBLE }
        reactivate.performClick()
        waitFor("reactivated") { server.calls.any { it.method == "PATCH" && it.path.endsWith("/reactivate") } }
        // Once the subscription is active again, the cancel link shows again.
        waitFor("cancel offered again") { manage.requireView().findViewById<View>(R.id.cancelSubscriptionTextView).visibility == View.VISIBLE }

        // Change my plan: the dialog lists the plans, the yearly one is picked and paid with the card.
        val pay = changeToTheYearlyPlan(manage)
        payWithTheSavedCard(pay)
        waitFor("plan change saved") { !pay.isAdded }
        // After the plan change, the last PATCH call is the change, and it carries the yearly
        // plan.
        val planChange = server.calls.last { it.method == "PATCH" }
        assertTrue(planChange.body.contains("\"plan_id\":2"))
    }

    @Test
    fun anUnpaidSubscriptionWaitsForItsPaymentThroughAPlanChangeAndReactivationAndItsRetryIsSentWithTheCardPicked() {
        startWithASavedCard()
        screen<UnlimitedPlansFragment>().requireView().findViewById<View>(R.id.subscriptionButton).performClick()
        val payment = screen<UnlimitedPaymentDialogFragment>()
        payWithTheSavedCard(payment)
        // The error view being shown is the unpaid answer.
        waitFor("unpaid answer") { payment.requireView().findViewById<TextView>(R.id.errorMessageTV).isShown }
        // This token is compared with the one the retry sends.
        val card = com.google.gson.JsonParser.parseString(server.calls.last { it.path.endsWith("/subscription/start") }.body).asJsonObject["card_token"].asString
        // Closing the dialog leaves the subscription unpaid.
        payment.requireView().findViewById<View>(R.id.closeImageView).performClick()

        // A change of plan is not paid either: the dialog stays and the monthly plan is kept.
        openSubscription()
        // The argument type makes screen() wait for the manage screen.
        val change = changeToTheYearlyPlan(screen())
        payWithTheSavedCard(change)
        // The change is unpaid as well, so the dialog shows its error and stays open.
        waitFor("unpaid change") { change.requireView().findViewById<TextView>(R.id.errorMessageTV).isShown }
        change.requireView().findViewById<View>(R.id.closeImageView).performClick()
        // Cancelled and reactivated, it still waits for its payment.
        openSubscription()
        cancelWithAReason(screen())
        openSubscription()
        var manage = screen<UnlimitedManageSubscriptionFragment>()
        val reactivate = manage.requireView().findViewById<View>(R.id.reactivateSubscriptionButton)
        waitFor("reactivate offered") { reactivate.visibility == View.VISIBLE }
        reactivate.performClick()
        val status = manage.requireView().findViewById<TextView>(R.id.subscriptionStatusTitleTextView)
        // Both the reactivate call and the awaiting-payment status are needed, because the status
        // text can lag the call.
        waitFor("awaiting payment shown") { server.calls.any { it.path.endsWith("/reactivate") } && status.text == "Awaiting payment" }
        // The unpaid change did not take effect: the plan is still the monthly one.
        assertEquals("Monthly", manage.requireView().findViewById<TextView>(R.id.planNameTextView).text.toString())

        // The retry offered asks for a card and sends the one picked.
        manage.requireView().findViewById<View>(R.id.retrySubscriptionButton).performClick()
        val retry = screen<UnlimitedRetrySubscriptionDialogFragment>()
        // The retry dialog's button leads on to a payment dialog where a card is picked.
        retry.requireView().findViewById<View>(R.id.retry_button).performClick()
        val retryPayment = screen<UnlimitedPaymentDialogFragment>()
        payWithTheSavedCard(retryPayment)
        waitFor("retry sent") { server.calls.any { it.path.endsWith("/retry-payment") } && !retryPayment.isAdded }
        val sent = server.calls.last { it.path.endsWith("/retry-payment") }
        assertTrue(sent.path.startsWith("customer/v1/cari-unlimited/1/subscription/SUB-"))
        // The retry sends the same card token that the first unpaid start sent.
        assertEquals(card, sent.json["card_token"].asString)
        // Exactly one start call was made: a retry does not start a new subscription.
        assertEquals(1, server.calls.count { it.path.endsWith("/subscription/start") })
        waitFor("still awaiting payment") { status.text == "Awaiting payment" }
    }

    /** A blank voucher shows its message; a voucher applied then cleared is not sent with the subscription. */
    @Test
    fun aVoucherClearedBeforeSubscribingIsNotSent() {
        startWithASavedCard()
        screen<UnlimitedPlansFragment>().requireView().findViewById<View>(R.id.subscriptionButton).performClick()
        val dialog = screen<UnlimitedPaymentDialogFragment>().requireView()
        val strip = dialog.findViewById<View>(R.id.creditCardSwimLaneView).findViewById<RecyclerView>(R.id.paymentCardsRecyclerView)
        waitFor("saved cards") { strip.adapter?.itemCount == 2 }
        strip.row(0).performClick()
        dialog.findViewById<View>(R.id.applyPromoCodeTV).performClick()
        // A blank code shows the error before any code is typed.
        assertTrue(dialog.findViewById<View>(R.id.errorMessageTV).isShown)
        dialog.findViewById<TextView>(R.id.promoCodeET).text = "WELCOME50"
        dialog.findViewById<View>(R.id.applyPromoCodeTV).performClick()
        val clear = dialog.findViewById<View>(R.id.clearPromoCodeTextView)
        // The clear control appears only once the voucher has been applied.
        waitFor("voucher applied") { clear.visibility == View.VISIBLE }
        clear.performClick()
        dialog.findViewById<View>(R.id.subscriptionButton).performClick()
        waitFor("subscription sent") { server.calls.any { it.path.endsWith("/subscription/start") } }
        // After clearing, the start body's code field is expected empty instead of the voucher
        // typed.
        assertEquals("", server.calls.last { it.path.endsWith("/subscription/start") }.json["code"].asString)
    }

    /** Claims a free trial with a card order and opens the subscription screen. */
    private fun startInAFreeTrial() {
        AppStart.pointAtSignedInWithAddress(server)
        // The order claims the free trial as it is placed. runBlocking is used because placeOrder
        // is a suspend call. The saved address is required to exist, as the signed-in setup
        // provides one.
        runBlocking { GlobalContext.get().get<OrderRepository>().placeOrder(CheckoutRequest(storeId = 101, paymentMethodId = 2, shouldClaimUnlimitedFreeTrial = true,
            addressId = GlobalContext.get().get<GetSavedAddressUseCase>().getSavedAddress()!!.id, products = listOf(CheckoutProduct("p1", "p1", 1, 3, null, emptyList())))) }
        // The graph opens at the subscription screen only after the trial has been claimed.
        navHost = AppStart.openMainGraph(R.id.unlimitedSubscriptionFragment, entryPoint())
    }

    /** The explanation typed for a reason that asks for one is what the cancellation sends. */
    @Test
    fun theExplanationTypedForTheReasonIsSentWithTheCancellation() {
        startInAFreeTrial()
        cancelWithAReason(screen(), "Moving abroad")
        // cancellation_reason carries the typed explanation rather than the reason's name.
        assertEquals("Moving abroad", server.calls.last { it.path.endsWith("/cancel") }.json["cancellation_reason"].asString)
    }

    /** A free trial (claimed with a card order) cancelled and reactivated is active again: nothing is owed in its trial. */
    @Test
    fun aFreeTrialCancelledAndReactivatedIsActiveAgain() {
        startInAFreeTrial()
        cancelWithAReason(screen())
        openSubscription()
        val manage = screen<UnlimitedManageSubscriptionFragment>().requireView()
        val reactivate = manage.findViewById<View>(R.id.reactivateSubscriptionButton)
        waitFor("reactivate offered") { reactivate.visibility == View.VISIBLE }
        reactivate.performClick()
        waitFor("cancel offered again") { server.calls.any { it.path.endsWith("/reactivate") } && manage.findViewById<View>(R.id.cancelSubscriptionTextView).visibility == View.VISIBLE }
        // A reactivated trial owes nothing, so no retry is offered.
        assertEquals(View.GONE, manage.findViewById<View>(R.id.retrySubscriptionButton).visibility)
        // The status block is hidden too, unlike for the unpaid subscription above.
        assertEquals(View.GONE, manage.findViewById<View>(R.id.subscriptionStatusLayoutContainer).visibility)
    }
}
