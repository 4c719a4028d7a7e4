/*
 * Routes each click to one of twenty-nine actions chosen by the integer kind given at
 * construction, and applies that action to the target passed alongside it. Most kinds dismiss a
 * dialog or fragment, or navigate back. The others toggle a participant's product list, log an
 * offers event and open the offer center, switch a date picker's input mode, or forward the click
 * to a balloon listener. The kind and target must match, because onClick casts the target to the
 * type its kind expects, so a mismatch throws ClassCastException only when the view is clicked.
 */
package app.presentation.click

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.datepicker.MaterialDatePicker
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.user.User
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.view.InfoItemLineDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardFragment
import get.dukan.grocerydelivery.app.presentation.view.allVerticals.AllVerticalsDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.countdown.CountDownDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsAdapter
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.CountriesFragment
import get.dukan.grocerydelivery.app.presentation.view.groupOrder.orderdetails.adapter.GroupOrderDetailsParticipantsAdapter
import get.dukan.grocerydelivery.app.presentation.view.hallways.HallwaysDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.imageCarousel.FullscreenImageCarouselFragment
import get.dukan.grocerydelivery.app.presentation.view.integrations.BaseWebViewFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.CashbackOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.UnlimitedOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport.OrderHelpCustomerSupportFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpDelayedOrderFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen.OrderHelpManualInputFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo.OrderHelpMultiInfoFragment
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule.StoreOpeningHoursDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.adapter.StoreSearchProductAdapter
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription.UnlimitedCancelledSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.supportPages.UnlimitedSupportPageDialogFragment

import timber.log.Timber

// Click listener whose action is picked by kind
class ViewClickDispatcher(
    // object the click acts on; its type depends on kind
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * Wraps a balloon click listener as kind 13, so each click is forwarded to that listener.
     */
    constructor(listener: OnBalloonClickListener?, balloon: Balloon) : this(listener, 13)

    override fun onClick(view: View) {
        // Kinds 0 to 27 each have their own branch, and any other value, negatives included, falls
        // through to the else branch that dismisses the support page dialog.
        when (kind) {
            0 -> (target as InfoItemLineDialogFragment).dismiss()
            1 -> (target as AddNewCreditCardFragment).requireActivity().finish()
            2 -> (target as AllVerticalsDialogFragment).dismiss()
            3 -> (target as CountDownDialogFragment).dismiss()
            4 -> (target as MyAccountGenericEntryView).onLogoutClickListener.onLogoutClicked()
            // Flips the participant row: a selected view expands the products container and
            // becomes unselected, otherwise it collapses the container and becomes selected. While
            // the container is animating, the expand or collapse call is skipped, but the selected
            // state still flips.
            5 -> { val holder = target as GroupOrderDetailsParticipantsAdapter.GroupOrderParticipantHolder; if (view.isSelected) {if (!(holder.binding.participantProductsContainer).animating) (holder.binding.participantProductsContainer).expand(); view.setSelected(false); } else {if (!(holder.binding.participantProductsContainer).animating) (holder.binding.participantProductsContainer).collapse(); view.setSelected(true); } }
            6 -> (target as HallwaysDialogFragment).dismiss()
            7 -> (target as FullscreenImageCarouselFragment).dismiss()
            8 -> {
        val activity = target as MainActivity
        // getUser may return null, in which case the event is logged with a null uuid instead of
        // throwing.
        var user: User? = activity.viewModel.userInteractor.getUser()
        PushwooshLogger.logInAppEvent(
            "mobile_customer_nav_bar_offers_offers",
            if (user != null) (user.uuid) else null
        )
        Timber.d("pushwoosh nav bar offers event logged")
        val navController: NavController = activity.navController
        val bundle = Bundle()
        // Both keys are put with null values, so the destination receives them present but empty.
        bundle.putString("offerLabelId", null)
        bundle.putString("offerType", null)
        navController.navigate(R.id.action_global_offerCenterDialogFragment, bundle, null)
    }
            9 -> (target as AllServicesDialogFragment).dismiss()
            10 -> (target as Dialog).dismiss()
            11 -> {
        val picker = target as MaterialDatePicker<*>
        // The picker's header toggle: its own listener switches between calendar and text input
        // (the confirm button, toggle and input mode it updates are the picker's private fields).
        picker.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
    }
            // Balloon keeps dismissWhenClicked in its private builder, so the click dismisses.
            12 -> { val balloon = target as Balloon; balloon.dismiss() }
            // The target is cast to a nullable listener, so a null listener turns the click into a
            // no-op.
            13 -> (target as OnBalloonClickListener?)?.onBalloonClick(view)
            14 -> (target as StoreOpeningHoursDialogFragment).dismiss()
            15 -> { val adapter = target as StoreSearchProductAdapter; adapter.navigationListener.invoke() }
            16 -> (target as VerticalsAdapter).onViewAllVerticalsClickListener()
            // Unlike kinds 22 to 27, this navigateUp is not wrapped in try, so a fragment with no
            // NavController throws here.
            17 -> (target as CountriesFragment).findNavController().navigateUp()
            // Closes the web view on the UI thread, as required for view work started from web view
            // callbacks (what the page's closeWebView does).
            18 -> { val fragment = target as BaseWebViewFragment; fragment.requireActivity().runOnUiThread { fragment.findNavController().popBackStack() } }
            // Kinds 19 to 21 share this logic: requireParentFragment throws if the tab has no
            // parent, and a parent that is not a BaseDialogFragment stays open, so the click does
            // nothing.
            19 -> (target as CashbackOffersFragment).requireParentFragment().let { if (it is BaseDialogFragment) it.dismiss() }
            20 -> (target as RegularOffersFragment).requireParentFragment().let { if (it is BaseDialogFragment) it.dismiss() }
            21 -> (target as UnlimitedOffersFragment).requireParentFragment().let { if (it is BaseDialogFragment) it.dismiss() }
            // findNavController throws IllegalStateException when the fragment has no
            // NavController. Kinds 22 to 27 catch that and any other exception, log it through
            // Timber, and leave the screen as it is.
            22 -> try { (target as OrderHelpCallUsFragment).findNavController().navigateUp() } catch (e: Exception) { Timber.e(e) }
            23 -> try { (target as OrderHelpCustomerSupportFragment).findNavController().navigateUp() } catch (e: Exception) { Timber.e(e) }
            24 -> try { (target as OrderHelpDelayedOrderFragment).findNavController().navigateUp() } catch (e: Exception) { Timber.e(e) }
            25 -> try { (target as OrderHelpManualInputFragment).findNavController().navigateUp() } catch (e: Exception) { Timber.e(e) }
            26 -> try { (target as OrderHelpMultiInfoFragment).findNavController().navigateUp() } catch (e: Exception) { Timber.e(e) }
            // popBackStack with inclusive false pops every destination above homeFragment and
            // leaves home on top. If homeFragment is not on the back stack, nothing is popped and
            // the call returns false.
            27 -> try { (target as UnlimitedCancelledSubscriptionFragment).findNavController().popBackStack(R.id.homeFragment, false) } catch (e: Exception) { Timber.e(e) }
            else -> (target as UnlimitedSupportPageDialogFragment).dismiss()
        }
    }
}
