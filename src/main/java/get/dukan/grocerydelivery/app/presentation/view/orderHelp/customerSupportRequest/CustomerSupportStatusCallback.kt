/*
 * Applies values pushed from several observed streams to one support-request status screen. The
 * index chosen at construction decides how each untyped value is cast and used. Progress swaps the
 * loading and content views, and errors open a dialog. Navigation directions go to the nav
 * controller, and status content fills the texts, icons, colours and optional sections of the
 * fragment's binding. Every branch reads fragment.binding or requireContext, so invoke must run
 * while the fragment is attached and its view binding is live.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.callbacks.ActionCallback
import com.dallevik.core.enum_.ButtonType
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatusColor
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import com.dallevik.core.util.setViewEnabled
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent
import get.dukan.grocerydelivery.app.presentation.util.getIconRes
import get.dukan.grocerydelivery.app.presentation.util.toBoldSpannable
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import timber.log.Timber

/**
 * Implements Function1 so an instance can be passed wherever an (Any?) -> Unit observer is
 * expected. One instance is needed per observed stream, since fragment and index stay fixed for
 * its lifetime.
 */
class CustomerSupportStatusCallback(
    val fragment: OrderHelpCustomerSupportRequestStatusFragment,
    val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // index selects the observed stream: 0 progress, 1 errors, 2 navigation, otherwise status content
        when (index) {
            0 -> {
                // The cast is to a nullable type, so a null emission is accepted and reaches the
                // empty branch; a value of any other type throws ClassCastException.
                when (value as IBaseViewModel.Progress?) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        // PROCESSING hides the content and then shows and starts the loader; IDLE
                        // undoes this, stopping the loader before revealing the content.
                        fragment.binding.contentView.hide()
                        fragment.binding.loadingView.visibility = View.VISIBLE
                        fragment.binding.loadingView.startLoading()
                    }
                    IBaseViewModel.Progress.IDLE -> {
                        fragment.binding.loadingView.hide()
                        fragment.binding.loadingView.stopLoading()
                        fragment.binding.contentView.visibility = View.VISIBLE
                    }
                    // Null leaves both views exactly as they were.
                    null -> {}
                }
            }

            1 -> {
                // After this statement value is smart-cast to Throwable for the rest of the
                // branch; a non-Throwable throws here before any dialog is built.
                value as Throwable
                // isCancelable is false for network errors, so that dialog can only be left
                // through OK. A null message shows an empty text, and the safe call shows nothing
                // if showDialog returns null.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    isCancelable = ErrorBehaviorHelper.isNetworkError(value).not(),
                    message = value.message.orEmpty(),
                    // A network error leaves the screen.
                    onOk = ActionCallback(
                        26,
                        value,
                        fragment,
                    ),
                )?.show()
            }

            2 -> {
                try {
                    // Any exception is only logged, leaving the current screen in place. Examples
                    // are a value that is not NavDirections, or an action the nav controller
                    // rejects from its current destination.
                    fragment.findNavController().navigate(value as NavDirections)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> {
                // The model supplies the main texts and the status; afterwards value is
                // smart-cast, so its own fields (image, header, body, extraText) are read
                // directly. headerText uses the model's header and subHeaderText uses the
                // content's header.
                val content = (value as CustomerSupportStatusContent).customerSupportRequestModel
                fragment.binding.dateText.setText(content.date)
                fragment.binding.headerText.setText(content.header)
                fragment.binding.bodyText.setText(content.body)

                fragment.binding.statusDescriptionText.setText(content.statusDescription)
                // REJECTED gets a danger-tinted close icon and APPROVED a success-tinted check.
                // IN_PROGRESS and UNKNOWN share the primary-tinted loading icon.
                when(content.status) {
                    OrderHelpSupportRequestStatus.REJECTED -> {
                        fragment.binding.statusImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_close_16))
                        fragment.binding.statusImage.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.accent_danger_40
                            )
                        )
                    }

                    OrderHelpSupportRequestStatus.IN_PROGRESS,
                    OrderHelpSupportRequestStatus.UNKNOWN -> {
                        fragment.binding.statusImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_loading))
                        fragment.binding.statusImage.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.action_primary_70
                            )
                        )
                    }
                    OrderHelpSupportRequestStatus.APPROVED -> {
                        fragment.binding.statusImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.icon_check
                            )
                        )
                        fragment.binding.statusImage.setColorFilter(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.accent_success_50
                            )
                        )
                    }
                }


                // PINK and DEFAULT share the primary action colour. Only GREEN and RED get their
                // own colours.
                when(content.statusColor) {
                    OrderHelpSupportRequestStatusColor.GREEN -> {
                        fragment.binding.statusDescriptionText.setTextColor(fragment.requireContext().getColor(R.color.accent_success_50))
                    }
                    OrderHelpSupportRequestStatusColor.PINK,
                    OrderHelpSupportRequestStatusColor.DEFAULT -> {
                        fragment.binding.statusDescriptionText.setTextColor(fragment.requireContext().getColor(R.color.action_primary_70))

                    }
                    OrderHelpSupportRequestStatusColor.RED -> {
                        fragment.binding.statusDescriptionText.setTextColor(fragment.requireContext().getColor(R.color.accent_danger_40))
                    }
                }



                // Only whether image is null matters here. A fixed compensation drawable is shown,
                // whatever the value holds.
                if(value.image != null) {
                    fragment.binding.compensationImage.visibility = View.VISIBLE
                    fragment.binding.compensationImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.img_compensation_status))
                } else {
                    fragment.binding.compensationImage.visibility = View.GONE
                }

                val subHeader = value.header
                // Each optional text follows the same rule: null sets GONE so the view takes no
                // layout space, and non-null shows it and sets its text.
                if(subHeader != null) {
                    fragment.binding.subHeaderText.visibility = View.VISIBLE
                    fragment.binding.subHeaderText.text = subHeader
                } else {
                    fragment.binding.subHeaderText.visibility = View.GONE
                }

                val body = value.body
                if(body != null) {
                    fragment.binding.boldBodyText.visibility = View.VISIBLE
                    // The body is converted with toBoldSpannable before display, as the voucher
                    // info text is later.
                    fragment.binding.boldBodyText.text = body.toBoldSpannable()
                } else {
                    fragment.binding.boldBodyText.visibility = View.GONE
                }

                val extraText = value.extraText
                if(extraText != null) {
                    // From API 33 posting notifications needs the runtime POST_NOTIFICATIONS
                    // grant, so only that grant is checked. Older versions fall back to the
                    // app-level notification switch.
                    val areNotificationsEnabled = run {
                        val notificationManagerCompat =
                            NotificationManagerCompat.from(fragment.requireActivity())
                        if (Build.VERSION.SDK_INT >= 33) {
                            ContextCompat.checkSelfPermission(
                                fragment.requireActivity(),
                                android.Manifest.permission.POST_NOTIFICATIONS,
                            ) == PackageManager.PERMISSION_GRANTED
                        } else {
                            notificationManagerCompat.areNotificationsEnabled()
                        }
                    }

                    // extraText appears only while notifications are off. For example, a non-null
                    // extraText with the permission denied on API 33+ is shown; once it is
                    // granted, the view is set to GONE on the next emission.
                    if(areNotificationsEnabled) {
                        fragment.binding.extraText.visibility = View.GONE
                    } else {
                        fragment.binding.extraText.visibility = View.VISIBLE
                        fragment.binding.extraText.text = extraText
                    }

                } else {
                    fragment.binding.extraText.visibility = View.GONE
                }
                // The button text and content icon are set on every emission with no null check,
                // so button and icon must be present in the content.
                fragment.binding.actionButtonText.text = value.button.buttonText
                fragment.binding.contentIcon.setImageResource(value.customerSupportRequestModel.icon.getIconRes())


                val voucherInfo = value.voucherInfo
                // Only a non-null voucherInfo changes the voucher views; with null, this branch
                // leaves their visibility as it was.
                if (voucherInfo != null) {
                    fragment.binding.voucherContainer.visibility = View.VISIBLE
                    fragment.binding.voucherCodeText.text = voucherInfo.code
                    fragment.binding.voucherInfoText.text = voucherInfo.infoText.toBoldSpannable()
                    // The copy button is set to the primary type, enabled, with the copy label,
                    // and the divider is hidden whenever a voucher is shown.
                    fragment.binding.copyButton.setButtonType(ButtonType.PRIMARY)
                    fragment.binding.copyButton.setViewEnabled(true)
                    fragment.binding.copyButton.setText(fragment.getString(R.string.copy_text))
                    fragment.binding.copyButton.visibility = View.VISIBLE
                    fragment.binding.voucherDivider.visibility = View.GONE
                }

            }
        }
    }
}
