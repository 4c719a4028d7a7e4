/*
 * Builds a single no-argument function object whose behaviour is chosen by caseIndex, so one class
 * can stand in for many small UI lambdas. Each case casts firstArg and secondArg to the types that
 * case expects, so a wrong pairing fails with ClassCastException only when invoke runs. The cases
 * are of a few kinds: adapter selection toggles (0, 28, else), listener removal (1, 21), back
 * navigation after a network error (2–6, 8–11, 23–27), and analytics reporting for home rows
 * through reportVisibleItems. The rest forward clicks or checkout data to a handler.
 */
package app.callbacks

import android.text.TextWatcher
import com.dallevik.core.data.exception.PaymentException
import com.dallevik.core.util.ErrorBehaviorHelper
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderSavedAddress
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ReasonInfo
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCheckout
import get.dukan.grocerydelivery.app.presentation.view.aboutUs.AboutUsFragment
import get.dukan.grocerydelivery.app.presentation.view.address.AddEditAddressFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.otp.OtpFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.signUp.SignUpFragment
import get.dukan.grocerydelivery.app.presentation.view.cart.CartFragmentDirections
import get.dukan.grocerydelivery.app.presentation.view.checkout.CheckoutFragment
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.CountriesFragment
import get.dukan.grocerydelivery.app.presentation.view.editProfile.EditProfileFragment
import get.dukan.grocerydelivery.app.presentation.view.favourites.FavouritesFragment
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapFragment
import get.dukan.grocerydelivery.app.presentation.view.manageAddresses.ManageAddressesAdapter
import get.dukan.grocerydelivery.app.presentation.view.manageAddresses.ManageAddressesFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferLabelsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest.OrderHelpCustomerSupportRequestStatusFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason.OrderHelpCancellationReasonFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason.OrderHelpCancellationReasonsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.OrderHelpOrderAddressesAdapter
import timber.log.Timber
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

// Runs one of several deferred UI actions, chosen by caseIndex, on the two captured arguments.
class ActionCallback(
  val caseIndex: Int,
  val firstArg: Any?,
  val secondArg: Any?
): () -> Unit {
  /**
   * Argument order is not uniform: the error cases take the Throwable first and the screen second,
   * while the adapter, checkout-data and listener cases take the adapter, fragment or reference
   * first.
   */
  override fun invoke() {
    // Any caseIndex outside 0..28, including negatives such as -1 or values like 29, reaches the
    // else branch, which treats the arguments as an address adapter and address.
    when (caseIndex) {
      0 -> {
        val label = firstArg as OfferLabel
        val adapter = secondArg as OfferLabelsAdapter
        // Picking the label that is already selected, judged by id rather than by reference, does
        // nothing: no callback and no redraw. When nothing is selected yet, the label's id is
        // compared against null.
        if (label.id != adapter.selectedLabel?.id) {
          // The old label is cleared before selectedLabel is reassigned; doing it afterwards would
          // clear the new label instead.
          adapter.selectedLabel?.isSelected = false
          adapter.selectedLabel = label
          label.isSelected = true
          // The index comes from indexOf, so it is -1 if the label is not in adapter.labels.
          adapter.onLabelSelected.invoke(label.id, adapter.labels.indexOf(label))
          // A full refresh is used because two rows change, the old selection and the new one.
          adapter.notifyDataSetChanged()
        }
      }
      1 -> {
        val baseRef = firstArg as DatabaseReference
        // After this call the listener gets no further value events from baseRef.
        baseRef.removeEventListener(secondArg as ValueEventListener)
      }
      2 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as AboutUsFragment
        // findNavController throws IllegalStateException when the fragment has no NavController,
        // for example once detached; the catch swallows that so a late error cannot crash.
        try {
          // Only network errors lead back; any other error leaves the screen where it is.
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      3 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as AddEditAddressFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      4 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as OtpFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      5 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as PhoneNumberFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      6 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as SignUpFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      7 -> {
        val fragment = firstArg as CheckoutFragment
        val data = secondArg as UnlimitedCheckout
        fragment.viewModel.run {
          // With no support page nothing is posted. Otherwise a navigation direction carrying the
          // page link is set on messageEvent for observers to act on.
          data.supportPage?.let { supportPage ->
            messageEvent.value = CartFragmentDirections.toUnlimitedSupportPageDialogFragment(supportPage.link)
          }
        }
      }
      8 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as CheckoutFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          } else if (e is PaymentException) {
            // Setting paymentActive to false marks the payment as no longer in progress for
            // whatever observes it.
            fragment.viewModel.paymentActive.value = false
          }
        } catch (ignored: Exception) {}
      }
      9 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as CountriesFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      10 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as EditProfileFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      11 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as FavouritesFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      12 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.GenericVendorSwimlaneHolder
        // A row's visible-items report; nothing is reported once the holder is no longer bound.
        reportVisibleItems(adapter, holder)
      }
      13 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.HeroVendorSwimlaneHolder
        reportVisibleItems(adapter, holder)
      }
      14 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.MatrixVendorSwimlaneHolder
        reportVisibleItems(adapter, holder)
      }
      15 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.MyFavouriteSwimlaneHolder
        reportVisibleItems(adapter, holder)
      }
      16 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.MyOrdersSwimlaneViewHolder
        reportVisibleItems(adapter, holder)
      }
      17 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val data = secondArg as LegoContentItem.SearchStore
        // The handler is nullable; if none is set, the click is silently dropped.
        adapter.onViewAllProductsClick?.invoke(data)
      }
      18 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.VerticalsListViewHolder
        reportVisibleItems(adapter, holder)
      }
      19 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.VerticalsMosaicHolder
        reportVisibleItems(adapter, holder)
      }
      20 -> {
        val adapter = firstArg as LegoComponentsAdapter
        val holder = secondArg as LegoComponentsAdapter.WideVendorSwimlaneHolder
        reportVisibleItems(adapter, holder)
      }
      21 -> {
        val fragment = firstArg as MapFragment
        val watcher = secondArg as TextWatcher
        // Detaches this watcher so later edits in the search field no longer reach it.
        fragment.binding.searchView.removeTextChangedListener(watcher)
      }
      22 -> {
        val adapter = firstArg as ManageAddressesAdapter
        val address = secondArg as Address
        // The address is handed straight to the delete handler; no confirmation happens here.
        adapter.onDeleteClick.invoke(address)
      }
      23 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as ManageAddressesFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      24 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as OfferCenterDialogFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {
          // Of the error cases, only this one logs the swallowed exception; the others discard it.
          Timber.e(ignored)
        }
      }
      25 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as CustomerSupportProductSelectionFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      26 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as OrderHelpCustomerSupportRequestStatusFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            // Here the fragment's own handleBack runs instead of navigateUp.
            fragment.handleBack()
          }
        } catch (ignored: Exception) {}
      }
      27 -> {
        val e = firstArg as Throwable
        val fragment = secondArg as OrderHelpCancellationReasonFragment
        try {
          if (ErrorBehaviorHelper.isNetworkError(e)) {
            fragment.findNavController().navigateUp()
          }
        } catch (ignored: Exception) {}
      }
      28 -> {
        val reason = firstArg as ReasonInfo
        val adapter = secondArg as OrderHelpCancellationReasonsAdapter
        // Reasons are told apart by type, so reselecting a reason of the same type is a no-op.
        if (reason.type != adapter.selectedReason?.type) {
          // The previous reason is cleared while selectedReason still points at it, before it is
          // replaced.
          adapter.selectedReason?.isSelected = false
          reason.isSelected = true
          adapter.selectedReason = reason
          adapter.onReasonSelected.invoke(reason)
          adapter.notifyDataSetChanged()
        }
      }
      else -> {
        val adapter = firstArg as OrderHelpOrderAddressesAdapter
        val address = secondArg as OrderSavedAddress
        // Addresses are matched by id. With no current selection the left side is null, so any
        // address with a non-null id is taken.
        if (adapter.selectedAddress?.id != address.id) {
          adapter.selectedAddress?.isSelected = false
          address.isSelected = true
          adapter.selectedAddress = address
          // The callback receives only the address id, not the address object.
          adapter.fragment.invoke(address.id)
        }
        // Unlike cases 0 and 28, the list is redrawn even when the same address is tapped again.
        adapter.notifyDataSetChanged()
      }
    }
  }

  // What the adapter's rows do when their visible items change: report the row and its bundles.
  private fun reportVisibleItems(adapter: LegoComponentsAdapter, holder: RecyclerView.ViewHolder) {
    // bindingAdapterPosition is NO_POSITION when the holder is unbound or its position is pending,
    // which is why the early return follows.
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    // The position is taken to be a valid index into adapter.items at the moment this runs.
    val component = adapter.items[position]
    // Because of the safe call, when onItemsViewed is null the arguments, including
    // collectAnalyticsBundles, are never evaluated, so no bundles are built.
    adapter.onItemsViewed?.invoke(position, component, LegoComponentsAdapter.collectAnalyticsBundles(holder, component, position))
  }
}
