/*
 * Turns values observed by the checkout screen into updates of CheckoutFragment's views, adapters
 * and view model. Each instance is built with an integer type that picks one branch of invoke, and
 * that branch casts the untyped data to the shape it expects. Branches share state on the view
 * model (selectedCardId, selectedCard, orderDate, farAwayAddress) and on the fragment
 * (scheduleSet, paymentMethodAdapter, priceAdapter). The payment-method branch and the saved-card
 * branch clear each other's selection, so only one kind of payment stays chosen. Any type outside
 * 0 to 19 falls through to the last branch, which expects a Boolean.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.content.res.ColorStateList
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.gone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.MinOrderBanner
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import timber.log.Timber

/**
 * Observer callbacks of [CheckoutFragment]; [type] selects which observed value this instance handles.
 */
class CheckoutUiUpdater(
    @JvmField val fragment: CheckoutFragment,
    @JvmField val type: Int
) : Function1<Any?, Unit> {
    /**
     * The casts in the type 5 and type 19 branches are unchecked. In every branch, data of the
     * wrong type for this instance's type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        if (type == 0) {
            val it = data as Boolean
            // On true, the credit-card payment method id from the nav args becomes the selected
            // card before the view model is told. On false, selectedCardId keeps whatever value it
            // had.
            if (it){
                fragment.viewModel.selectedCardId = fragment.navArgs.checkoutResponse.payment.creditCardPaymentMethodId
            }
            fragment.viewModel.onFreeTrialRedeemChangeListener(it)
        } else if (type == 1) {
            val it = data as CustomerSavedCard
            fragment.viewModel.onSavedCardSelected(it)
        } else if (type == 2) {
            val error = data as Throwable
            // requireContext throws once the fragment is detached; the failure is only logged, and
            // the error is not handled.
            try {
                // showDialog returns a nullable dialog. When it returns null, nothing is shown and
                // ErrorBehaviorHelper is never reached, because it runs only from the OK callback.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    message = error.message.orEmpty(),
                    onOk = { ErrorBehaviorHelper.handle(error, fragment) }
                )?.show()
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else if (type == 3) {
            val it = data as String
            // An empty string hides the notice layout, and any other string shows it with that
            // text.
            if (it.isNotEmpty()) {
                fragment.binding.layoutNotice.visibility = View.VISIBLE
                fragment.binding.tvNotice.text = it
            } else {
                fragment.binding.layoutNotice.gone()
            }
        } else if (type == 4) {
            val message = data as String
            // An empty message changes nothing here, so views set by an earlier non-empty message
            // keep their error look.
            if (message.isNotEmpty()) {
                with(fragment.binding) {
                    vwPayment.visibility = View.VISIBLE
                    tvPaymentError.setTextColor(
                        fragment.requireContext().getColor(R.color.accent_danger_40)
                    )
                    // The icon and its tint switch to the close drawable and the danger colour.
                    // The text colour is resolved through requireContext, while the tint is
                    // resolved through the binding root's context.
                    ivPaymentSuccess.setImageResource(R.drawable.ic_close)
                    ivPaymentSuccess.imageTintList =
                        ColorStateList.valueOf(
                            root.context.getColor(
                                R.color.accent_danger_40
                            )
                        )
                    tvPaymentError.text = message
                }
            }
        } else if (type == 5) {
            val allMethodsList = data as List<CheckoutPaymentMethod>
            fragment.updateOtherPaymentVisibility(allMethodsList)
            // When the adapter is null, only the visibility of the other-payment section is
            // updated.
            fragment.paymentMethodAdapter?.let { adapter ->
                val methods = adapter.methods
                // The adapter's own list is refilled in place. If no method is active, onReady
                // fires before the redraw. For example, three inactive methods trigger it, and so
                // does an empty list, since none is true on an empty list.
                methods.clear()
                methods.addAll(allMethodsList)
                if (methods.none { it.isActive }) {
                    adapter.onReady?.invoke()
                }
                adapter.notifyDataSetChanged()
            }
        } else if (type == 6) {
            fragment.updateWallet(data as CheckoutWallet)
        } else if (type == 7) {
            (data as String?)?.let { fragment.binding.tvPhoneNumber.text = it }
        } else if (type == 8) {
            val it = data as String
            if (it.isEmpty()) {
                fragment.binding.addressTypeTV.gone()
            } else {
                fragment.binding.addressTypeTV.visibility = View.VISIBLE
            }
            // The label is formatted even when the type is empty, so the hidden view still holds
            // the format with an empty argument.
            with(fragment) {
                binding.addressTypeTV.text = String.format(
                    getString(R.string.checkout_address_type),
                    it
                )
            }
        } else if (type == 9) {
            val item = data as ItemLineInfo
            // The dialog directions are posted to messageEvent instead of being navigated here.
            // postValue hands them to observers later on the main thread.
            fragment.viewModel.messageEvent.postValue(
                NavGraphMainDirections.actionGlobalInfoLineItemDialogFragment(
                    item
                )
            )
        } else if (type == 10) {
            val selectedMethod = data as CheckoutPaymentMethod?
            fragment.binding.vwPaymentSelected.visibility = View.VISIBLE
            // selectedCardId becomes the chosen method's id, or null when no method is given. In
            // the null case the analytics bundle below has no payment_method_id key.
            fragment.viewModel.selectedCardId = selectedMethod?.id

            val viewModel = fragment.viewModel
            val paymentType = selectedMethod?.name
            val value = viewModel.totalPay
            val currencyCode = viewModel.storeInteractor.getCart()?.currencyCode
            val paymentMethodId = viewModel.selectedCardId
            val bundle = Bundle()
            // currency is null when the store has no cart. value is the view model's totalPay, so
            // a total of 12.5 is logged as 12.5.
            bundle.putString("currency", currencyCode)
            bundle.putDouble("value", value)
            if (paymentMethodId != null) {
                bundle.putInt("payment_method_id", paymentMethodId)
            }
            bundle.putString("payment_type", paymentType)
            Timber.d(
                """
                Logging addPaymentInfoEvent with params:
                currency: $currencyCode
                value: $value
                payment_method_id: $paymentMethodId
                payment_type: $paymentType
                """.trimIndent()
            )
            FirebaseLogger.logEvent(bundle, "add_payment_info")

            // Choosing a payment method drops any saved card and clears the swim-lane selection.
            // The null check avoids writing null again when no card was selected.
            if (fragment.viewModel.selectedCard.value != null) {
                fragment.viewModel.selectedCard.value = null
            }
            fragment.binding.creditCardSwimLaneView.clearSelection()
        } else if (type == 11) {
            val it = data as Boolean
            fragment.binding.layoutProgress.visibility = if (it) View.VISIBLE else View.GONE
        } else if (type == 12) {
            val it = data as InitiatePaymentResponse
            fragment.showEmbeddedCards(it)
        } else if (type == 13) {
            val it = data as CustomerSavedCard
            // This is the reverse of type 10: the method list loses its selection and
            // auto-selection, and the credit-card method id becomes the selected card id. Only
            // after that is the saved card stored in selectedCard.
            fragment.paymentMethodAdapter?.apply {
                selectedMethod = null
                autoSelect = false
                methods.forEach { it.isSelected = false }
                notifyDataSetChanged()
            }
            fragment.viewModel.selectedCardId = fragment.navArgs.checkoutResponse.payment.creditCardPaymentMethodId
            fragment.viewModel.selectedCard.value = it
        } else if (type == 14) {
            val location = data as Location
            // farAwayAddress is set to the use case's verdict for the reported coordinates.
            fragment.viewModel.farAwayAddress.value = fragment.viewModel.farAwayAddressUseCase.isFarAway(
                location.latitude, location.longitude
            )
            Timber.d("Location Success ${location.latitude} ${location.longitude}")
        } else if (type == 15) {
            val isAvailable = data as Boolean
            // If cards are available but one is already selected, neither branch runs and the view
            // stays as it is. The default card is picked only when no payment id is chosen, so an
            // id already set is not replaced.
            if (isAvailable && !fragment.binding.creditCardSwimLaneView.hasSelection()) {
                fragment.binding.creditCardSwimLaneView.alpha = 1f
                if (fragment.viewModel.selectedCardId == null) {
                    fragment.binding.creditCardSwimLaneView.selectDefault()
                }
                fragment.binding.tvCardsUnavailable.gone()
            } else if (!isAvailable) {
                fragment.binding.creditCardSwimLaneView.clearSelection()
                fragment.binding.creditCardSwimLaneView.alpha = 0.5f
                fragment.binding.tvCardsUnavailable.visibility = View.VISIBLE
            }
        } else if (type == 16) {
            // The tuple holds, in order: the flag read as entryScheduleEnabled, the flag read as
            // enabled, and the description text. Each element is cast separately.
            val triple = data as Triple<*, *, *>
            val entryScheduleEnabled = triple.first as Boolean
            val enabled = triple.second as Boolean
            val description = triple.third as String
            fragment.binding.deliverNowDeliveryOptionView.setDescription(description)
            // The four flag pairs map as follows. (true, true) selects deliver-now unless a
            // schedule is set. (true, false) selects deliver-now, disables scheduling and clears
            // orderDate. (false, true) disables deliver-now and selects scheduling. (false, false)
            // disables both options and clears orderDate.
            if (entryScheduleEnabled && !fragment.scheduleSet) {
                fragment.binding.deliverNowDeliveryOptionView.setSelected(true)
                fragment.scheduleSet = false
            }
            if (entryScheduleEnabled && !enabled) {
                fragment.binding.deliverNowDeliveryOptionView.setSelected(true)
                fragment.scheduleSet = false
                fragment.binding.scheduleDeliveryOptionView.disable()
                fragment.viewModel.orderDate = null
            }
            if (!entryScheduleEnabled && enabled) {
                fragment.binding.deliverNowDeliveryOptionView.disable()
                fragment.binding.scheduleDeliveryOptionView.setSelected(true)
                fragment.scheduleSet = true
            }
            if (!entryScheduleEnabled && !enabled) {
                fragment.binding.deliverNowDeliveryOptionView.disable()
                fragment.binding.scheduleDeliveryOptionView.disable()
                fragment.viewModel.orderDate = null
            }
        } else if (type == 17) {
            val it = data as MinOrderBanner
            fragment.showMinOrderBanner(it)
        } else if (type == 18) {
            val directions = data as NavDirections
            try {
                // NavController.navigate throws when the current destination cannot reach the
                // given directions. That failure is only logged.
                fragment.findNavController().navigate(directions)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else if (type == 19) {
            // List<Nothing> only satisfies the compiler. The elements are copied into the price
            // adapter's items without any check of their real type.
            val it = data as List<Nothing>
            fragment.priceAdapter.apply {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        } else {
            // This branch also catches every type value not handled above, including negative
            // values and values above 19.
            if (data as Boolean) {
                fragment.binding.layoutExtraInfo.visibility = View.VISIBLE
            } else {
                fragment.binding.layoutExtraInfo.gone()
            }
        }
    }
}
