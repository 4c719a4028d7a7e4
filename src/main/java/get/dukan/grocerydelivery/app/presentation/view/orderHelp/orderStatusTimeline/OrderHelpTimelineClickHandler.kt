/*
 * Turns a click into one of two actions, chosen by the click index given at construction. Index 0
 * runs the action of the fragment's content button. Any other index goes back one step in
 * navigation. Everything it reads (content, metadata and view model) comes from the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import timber.log.Timber

/**
 * click selects the branch in onClick: only 0 has its own meaning, and every other value means
 * back navigation.
 */
class OrderHelpTimelineClickHandler(
    private val fragment: OrderHelpTimelineFragment,
    private val click: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (click) {
            // Content button
            0 -> {
                // With no button on the content, the click does nothing. Otherwise the button
                // event is logged before its action runs, so a tap is recorded even if the action
                // then fails.
                fragment.content.button?.let {
                    OrderHelpBaseFragment.logButtonEvent(fragment.orderHelpMetaData, it)
                    // 0: call, 1: close, 2: open content, anything else: not available
                    when (it.buttonAction.ordinal) {
                        // A call action without a contact number is ignored without any feedback.
                        0 -> it.contactNumber?.let { phone ->
                            dialPhone(
                                fragment.requireContext(),
                                phone
                            )
                        }

                        1 -> fragment.requireActivity().finish()
                        2 -> {
                            // Missing content or type falls back to an empty NoContentModel and
                            // UNKNOWN, so navigation is still attempted instead of stopping on
                            // null.
                            fragment.viewModel.navigateToContent(
                                hostContent = it.orderHelpContent?.content ?: NoContentModel(),
                                contentType = it.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                                metaData = fragment.orderHelpMetaData,
                            )
                        }
                        else -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.requireContext()
                                    .getString(R.string.order_help_option_not_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Back navigation
            else -> {
                // findNavController throws when the fragment has no navigation controller; the
                // exception is logged and the click has no other effect.
                try {
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
