package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.meldetor.datetimepicker.DatePickerFragmentDialog
import com.meldetor.datetimepicker.DateTimeBuilder
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * One listener class, with the action picked by kind. Any kind not listed, including a negative
 * one, clears the cashback amount.
 */
class CheckoutClickHandler(
    private val fragment: CheckoutFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 go to the same manage-addresses destination.
            0 -> {
                fragment.viewModel.messageEvent.k(
                    CheckoutFragmentDirections.actionCheckoutFragmentToManageAddressesFragment()
                )
            }

            1 -> {
                fragment.viewModel.messageEvent.k(
                    CheckoutFragmentDirections.actionCheckoutFragmentToManageAddressesFragment()
                )
            }

            2 -> {
                fragment.viewModel.apply {
                    // The redeem dialog needs both a current store and a wallet. If either is
                    // missing, the tap does nothing. vendorId is narrowed with toInt() for the
                    // navigation argument.
                    val vendor = cartRepository.getCurrentStore()

                    if (vendor != null) {
                        val wallet = checkoutWallet.value as CheckoutWallet?

                        if (wallet != null)
                            messageEvent.k(
                                CheckoutFragmentDirections.actionCheckoutFragmentToCashbackRedeemableDialogFragment(
                                    wallet.balance,
                                    vendor.vendorId.toInt(),
                                    vendor.storeName
                                )
                            )
                    }
                }

            }

            3 -> {
                fragment.findNavController().navigateUp()
            }

            4 -> {
                //Show the cash back tooltip
                val context = fragment.requireContext()
                // A new tooltip is built on every tap and shown above the info icon.
                val builder = Balloon.Builder(context)
                builder.a()
                builder.d()
                builder.B = true
                builder.D = 10000L
                builder.b()
                builder.t = fragment.getString(R.string.cashback_info_tooltip)
                builder.w = ResourcesCompat.b(fragment.requireContext(), R.font.font_regular)
                builder.u = ContextCompat.getColor(context, R.color.text_neutral_10)
                builder.v = 12f
                builder.n = ArrowPositionRules.ALIGN_ANCHOR
                // 10dp is converted to pixels using the system display metrics, so at density 2.0
                // it becomes 20.
                builder.l = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).roundToInt()
                builder.m = 0.5f
                builder.c(8)
                builder.s = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
                builder.r = ContextCompat.getColor(context, R.color.action_primary_80)
                builder.H = BalloonAnimation.ELASTIC
                builder.E = fragment.viewLifecycleOwner

                val balloon = Balloon(context, builder)
                fragment.binding.infoIcon.showAlignTop(balloon)

            }

            5 -> {
                fragment.binding.apply {

                    //Show the delivery time selection dialog
                    if (scheduleItem.isEnabled) {

                        //Allow 1 hour (+2 min) as the min time value
                        val minDate = Calendar.getInstance().apply {
                            add(Calendar.MINUTE, 62)
                        }

                        // The bounds are minute offsets from now taken from the schedule config.
                        // For example, 120 and 2880 give a window from now plus 2 hours to now
                        // plus 2 days.
                        val storeAvailStartTimeCalendar = Calendar.getInstance().apply {
                            add(Calendar.MINUTE, fragment.args.scheduleConfig.minScheduleInterval)
                        }
                        val storeAvailStartTime = storeAvailStartTimeCalendar.timeInMillis

                        val storeAvailEndTimeCalendar = Calendar.getInstance().apply {
                            add(Calendar.MINUTE, fragment.args.scheduleConfig.maxScheduleInterval)
                        }
                        val storeAvailEndTime = storeAvailEndTimeCalendar.timeInMillis

                        val builder = DateTimeBuilder()
                        builder.f = -1
                        builder.g = -1
                        builder.c = true
                        builder.d = true
                        // The 62-minute floor is set separately from the config's start bound.
                        builder.e = minDate.timeInMillis
                        builder.a = storeAvailStartTime
                        builder.b = storeAvailEndTime

                        val dialog = DatePickerFragmentDialog()
                        dialog.arguments = Bundle().apply {
                            // The dialog receives its options as a parcelable under the "builder"
                            // key.
                            putParcelable("builder", builder)
                        }
                        dialog.show(fragment.childFragmentManager, "DatePickerFragmentDialog")
                    }

                }

            }

            6 -> {
                fragment.binding.apply {

                    //Select ASAP order type
                    if (asapItem.isEnabled) {
                        with(fragment) {
                            // Clearing orderDate and scheduleSet together, then resetting the
                            // schedule text and swapping the selected states, keeps the screen and
                            // the view model agreeing on ASAP.
                            viewModel.orderDate = null

                            scheduleSet = false

                            binding.scheduleItem.setDescription(
                                getString(R.string.pick_a_time_date)
                            )

                            binding.asapItem.isSelected = true
                            binding.scheduleItem.isSelected = false

                        }
                    }

                }

            }

            //Remove cashback amount
            else -> fragment.viewModel.toggleCashback(null)
        }
    }
}
