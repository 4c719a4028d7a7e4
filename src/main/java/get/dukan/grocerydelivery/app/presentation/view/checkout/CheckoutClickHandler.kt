/*
 * Handles clicks on the checkout screen, with one listener instance per kind code so a single
 * class serves several views. Kinds 0 to 2 push a direction into viewModel.navigation. Kinds 0 and
 * 1 open address management, and kind 2 opens the cashback dialog. The other kinds act on the
 * fragment directly: going back, showing the cashback tooltip, opening the schedule picker, or
 * switching back to deliver-now. Any kind outside 0 to 6 removes the applied cashback.
 */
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
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet
import java.util.Calendar
import kotlin.math.roundToInt

class CheckoutClickHandler(
    private val fragment: CheckoutFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The kind fixed at construction picks the branch. Unmatched values, including negatives,
        // fall to the last branch.
        when (kind) {
            0 -> {
                fragment.viewModel.navigation.setValue(
                    CheckoutFragmentDirections.actionCheckoutFragmentToManageAddressesFragment()
                )
            }

            1 -> {
                fragment.viewModel.navigation.setValue(
                    CheckoutFragmentDirections.actionCheckoutFragmentToManageAddressesFragment()
                )
            }

            2 -> {
                fragment.viewModel.apply {
                    val vendor = storeInteractor.getCart()

                    // The cashback dialog opens only when both a cart vendor and a loaded wallet
                    // exist. It receives the wallet balance, vendor id and store name. Otherwise
                    // the click is ignored.
                    if (vendor != null) {
                        val wallet = checkoutWalletEvent.value as CheckoutWallet?

                        if (wallet != null)
                            navigation.setValue(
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
                // Pops the checkout screen off the navigation back stack.
                fragment.findNavController().navigateUp()
            }

            4 -> {
                //Show the cash back tooltip
                val context = fragment.requireContext()
                val builder = Balloon.Builder(context)
                builder.setWidth(BalloonSizeSpec.WRAP)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.dismissWhenClicked = true
                // The tooltip closes after 10,000 ms, that is 10 seconds, or sooner when tapped,
                // since dismissWhenClicked is set.
                builder.autoDismissDuration = 10000L
                builder.setMarginHorizontal(50)
                builder.text = fragment.getString(R.string.cashback_info_tooltip)
                builder.textTypefaceObject = ResourcesCompat.getFont(fragment.requireContext(), R.font.font_regular)
                builder.textColor = ContextCompat.getColor(context, R.color.text_neutral_10)
                builder.textSize = 12f
                builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                // Converts 10dp to pixels with the system display metrics. For example, at density
                // 2.0 this gives 20 px after rounding. The corner radius below does the same for
                // 4dp but stays a float.
                builder.arrowSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).roundToInt()
                builder.arrowPosition = 0.5f
                builder.setPadding(8)
                builder.cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
                builder.backgroundColor = ContextCompat.getColor(context, R.color.action_primary_80)
                builder.balloonAnimation = BalloonAnimation.ELASTIC
                // Binding the balloon to the view lifecycle lets the library dismiss it when the
                // fragment's view is destroyed.
                builder.lifecycleOwner = fragment.viewLifecycleOwner

                val balloon = builder.build()
                // Anchors the tooltip above the cashback info icon.
                fragment.binding.iconCashbackInfoImageView.showAlignTop(balloon)

            }

            5 -> {
                fragment.binding.apply {

                    //Show the delivery time selection dialog
                    if (scheduleDeliveryOptionView.isEnabled) {

                        //Allow 1 hour (+2 min) as the min time value
                        val minDate = Calendar.getInstance().apply {
                            // The 62 minutes only set the initially highlighted time. The pickable
                            // range comes from the start and end values below.
                            add(Calendar.MINUTE, 62)
                        }

                        val storeAvailStartTimeCalendar = Calendar.getInstance().apply {
                            // The range runs from now plus minScheduleInterval to now plus
                            // maxScheduleInterval, both in minutes. For example, 30 and 1440 allow
                            // half an hour to one day ahead.
                            add(Calendar.MINUTE, fragment.navArgs.checkoutResponse.minScheduleInterval)
                        }
                        val storeAvailStartTime = storeAvailStartTimeCalendar.timeInMillis

                        val storeAvailEndTimeCalendar = Calendar.getInstance().apply {
                            add(Calendar.MINUTE, fragment.navArgs.checkoutResponse.maxScheduleInterval)
                        }
                        val storeAvailEndTime = storeAvailEndTimeCalendar.timeInMillis

                        val builder = DateTimeBuilder()
                        builder.hour = -1
                        builder.minute = -1
                        builder.is24Hour = true
                        builder.showSeconds = true
                        builder.selectedMillis = minDate.timeInMillis
                        builder.startMillis = storeAvailStartTime
                        builder.endMillis = storeAvailEndTime

                        val dialog = DatePickerFragmentDialog()
                        // The builder reaches the dialog as a parcelable argument under the
                        // "builder" key.
                        dialog.arguments = Bundle().apply {
                            putParcelable("builder", builder)
                        }
                        // Using the child fragment manager makes the dialog belong to
                        // CheckoutFragment, so it is kept and restored along with it.
                        dialog.show(fragment.childFragmentManager, "DatePickerFragmentDialog")
                    }

                }

            }

            6 -> {
                fragment.binding.apply {

                    //Select ASAP order type
                    if (deliverNowDeliveryOptionView.isEnabled) {
                        with(fragment) {
                            // Clearing orderDate and scheduleSet drops any schedule picked
                            // earlier. The schedule option's description goes back to the
                            // pick-a-time prompt.
                            viewModel.orderDate = null

                            scheduleSet = false

                            binding.scheduleDeliveryOptionView.setDescription(
                                getString(R.string.pick_a_time_date)
                            )

                            // Both options' selection flags are set by hand, so only the
                            // deliver-now option shows as selected.
                            binding.deliverNowDeliveryOptionView.isSelected = true
                            binding.scheduleDeliveryOptionView.isSelected = false

                        }
                    }

                }

            }

            //Remove cashback amount
            else -> fragment.viewModel.toggleCashback(null)
        }
    }
}
