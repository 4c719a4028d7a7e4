/*
 * Wraps a deferred action as a no-argument function whose behaviour mode picks and whose inputs
 * sit, untyped, in fragment and arg. Modes 1 and 3 are list-selection actions: 1 forwards a
 * delayed-order option to an adapter's listener, and 3 moves the refund adapter's single selection
 * to a new option. Every other mode from 0 to 18 is the OK action of an error dialog: only when
 * the error counts as a network error does it leave the screen, and failures while navigating are
 * swallowed or logged. Modes outside 0 to 18 throw IllegalArgumentException.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.isNetworkError
import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.RefundOption
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpDelayedOrderActionsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpDelayedOrderFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.OrderHelpRefundPaymentMethodsAdapter
import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.OrderPlacedFragment
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.OrderStatusTimelineDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.payment.PaymentFragment
import get.dukan.grocerydelivery.app.presentation.view.prize.PrizeFragment
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderFragment
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchFragment
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.UnlimitedSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.UnlimitedCancelSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason.UnlimitedCancelSubscriptionReasonFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription.UnlimitedChangeSubscriptionDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedManageSubscriptionFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.UnlimitedPaymentDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.UnlimitedPlansFragment
import get.dukan.grocerydelivery.app.presentation.view.wallet.WalletFragment
import get.cari.bestfooddelivery.app.R
import timber.log.Timber

/** Runs one of several deferred actions chosen by [mode]; [fragment] and [arg] hold its inputs. */
class DispatchingThunk(
    val mode: Int,
    val fragment: Any?,
    val arg: Any?
) : () -> Any {

    /**
     * This returns Unit. In modes 0, 2 and 4 to 18, fragment holds the Throwable and arg holds the
     * screen. A wrong pairing throws ClassCastException.
     */
    override operator fun invoke(): Any {
        // Each branch casts its own inputs, so a mismatched mode and pairing is only detected when
        // the thunk runs, not when it is constructed.
        when (mode) {
            // Pairs with AddressesFragmentCallback mode 2, which passes the error as fragment and
            // the addresses screen as arg.
            0 -> {
                val fragment = arg as OrderHelpOrderAddressesFragment
                val message = this.fragment as Throwable
                // The try covers both the controller lookup and the pop, so a fragment with no
                // navigation controller fails silently here; modes 5 and 10 log such failures
                // instead.
                try {
                    if (message.isNetworkError)
                        fragment.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                // Here fragment holds the adapter and arg the option, the reverse of the order
                // used by the error modes.
                val fragment = this.fragment as OrderHelpDelayedOrderActionsAdapter
                (arg as DelayedOrderOption).let {
                    // The chosen option goes to the adapter's listener unchanged; this mode keeps
                    // no selection state of its own.
                    fragment.listener(it)
                }
            }
            2 -> {
                val thrwobl = fragment as Throwable
                val fragment = arg as OrderHelpDelayedOrderFragment
                try {
                    if (thrwobl.isNetworkError)
                        fragment.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            3 -> {
                (arg as OrderHelpRefundPaymentMethodsAdapter).apply {
                    // The comparison is by refund type, so tapping the option already selected, or
                    // another with the same type, changes nothing. With no current selection,
                    // selectedOption?.refundType is null, so any option with a non-null type
                    // passes.
                    if (((fragment) as RefundOption).refundType != selectedOption?.refundType) {
                        // Clearing the old flag before setting the new one keeps at most one
                        // option marked selected, as long as the adapter started with at most one.
                        selectedOption?.isSelected = false
                        fragment.isSelected = true
                        selectedOption = fragment
                        // The callback fires only on a real change and after selectedOption
                        // already points at the new option.
                        onRefundTypeSelected(fragment.refundType)
                        // A full refresh redraws both the previously selected row and the new one.
                        notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val thrwbal = fragment as Throwable
                val fragment = arg as OrderPlacedFragment
                try {
                    if (thrwbal.isNetworkError)
                        // This screen leaves through its own navigateBack rather than popping the
                        // back stack directly.
                        fragment.navigateBack()
                } catch (ignored: Exception) {
                }
            }
            5 -> {
                val fragment = fragment as Throwable
                val screen = arg as OrderStatusTimelineDialogFragment
                try {
                    if (fragment.isNetworkError)
                        screen.findNavController().popBackStack()
                } catch (e: Exception) {
                    // Unlike most modes, a failure here is logged as an error with its stack
                    // trace.
                    Timber.e(e)
                }
            }
            6 -> {
                val message = fragment as Throwable
                val fragment = arg as PaymentFragment
                try {
                    if (message.isNetworkError)
                        fragment.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            7 -> {
                val fragment = fragment as Throwable
                val that = arg as PrizeFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            8 -> {
                val fragment = fragment as Throwable
                val that = arg as RateOrderFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            9 -> {
                val fragment = fragment as Throwable
                val that = arg as StoreSearchFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            10 -> {
                val that = arg as TrackingFragment
                val fragment = this.fragment as Throwable
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (e: Exception) {
                    // Only the exception message is logged, at debug level.
                    Timber.d(e.message)
                }
            }
            11 -> {
                val fragment = fragment as Throwable
                val that = arg as UnlimitedSubscriptionFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            12 -> {
                val fragment = arg as UnlimitedCancelSubscriptionFragment
                try {
                    if ((this.fragment as Throwable).isNetworkError)
                        // Pops back to the R.id.unlimitedManageSubscriptionFragment destination
                        // and keeps it on the stack, since the inclusive flag is false, instead of
                        // removing just the current entry.
                        fragment.findNavController().popBackStack(
                            R.id.unlimitedManageSubscriptionFragment,
                            false
                        )
                } catch (ignored: Exception) {
                }
            }
            13 -> {
                val fragment = this.fragment as Throwable
                val that = arg as UnlimitedCancelSubscriptionReasonFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            14 -> {
                val fragment = this.fragment as Throwable
                val that = arg as UnlimitedChangeSubscriptionDialogFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            15 -> {
                val fragment = fragment as Throwable
                val that = arg as UnlimitedManageSubscriptionFragment
                try {
                    if (fragment.isNetworkError)
                        // The target comes from the screen's navigation arguments, so it returns
                        // to whatever destination entryPointScreenId names, leaving that
                        // destination on the stack.
                        that.findNavController().popBackStack(
                            that.navArgs.entryPointScreenId,
                            false
                        )
                } catch (ignored: Exception) {
                }
            }
            16 -> {
                val fragment = fragment as Throwable
                val that = arg as UnlimitedPaymentDialogFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            17 -> {
                val fragment = fragment as Throwable
                val that = arg as UnlimitedPlansFragment
                try {
                    if (fragment.isNetworkError)
                        that.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            // Mode 18 is the highest handled mode; any larger value falls to the else branch and
            // throws.
            18 -> {
                val that = fragment as Throwable
                val fragment = arg as WalletFragment
                try {
                    if (that.isNetworkError)
                        fragment.findNavController().popBackStack()
                } catch (ignored: Exception) {
                }
            }
            // 19 and above were kotlinx.serialization's own enum-descriptor and JSON-names code,
            // merged into this class by the shrinker; the library runs its own copy and no caller
            // here passes those modes.
            else -> throw IllegalArgumentException("DispatchingThunk has no mode $mode")
        }
        return Unit
    }
}
