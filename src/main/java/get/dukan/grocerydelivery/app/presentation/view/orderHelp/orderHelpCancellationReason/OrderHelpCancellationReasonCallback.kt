/*
 * Reacts to events from the cancellation-reason screen for its fragment, taking the branch fixed
 * by the index given at construction. When a reason needs typed text, the text watcher is wired to
 * a new instance with index 3, so later length updates reach the final branch. That branch reads
 * the fragment's submitEnabled flag, which the reason branch sets.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper

import get.dukan.grocerydelivery.app.domain.model.orderHelp.ReasonInfo
import get.dukan.grocerydelivery.app.presentation.util.watchTextWithLimit

import timber.log.Timber

// caseIndex picks the action: 0 navigates, 1 shows an error dialog,
// 2 handles a selected reason, anything else reacts to the remaining character count.
class OrderHelpCancellationReasonCallback(
    private val fragment: OrderHelpCancellationReasonFragment,
    private val caseIndex: Int
) : Function1<Any, Unit> {

    override fun invoke(arg: Any) {
        when (caseIndex) {
            0 -> {
                val item = arg as NavDirections
                // A failed navigation is logged and swallowed, so the screen stays where it is
                // instead of crashing.
                try {
                    fragment.findNavController().navigate(item)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val e = arg as Throwable
                // A network error gives a dialog that cannot be cancelled, and its OK button opens
                // the Wi-Fi settings. Other errors give a cancelable dialog whose OK does nothing
                // more.
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    isCancelable = ErrorBehaviorHelper.isNetworkError(e).not(),
                    message = e.message.orEmpty(),
                    onOk = {
                        if (ErrorBehaviorHelper.isNetworkError(e)) {
                            fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        }
                    }
                )?.show()
            }
            2 -> {
                val item = arg as ReasonInfo
                // When text is required, submit starts disabled and is turned back on only through
                // the length callback. The limit falls back to 500 characters when the reason has
                // no inputSize.
                if (item.isReasonRequired) {
                    fragment.binding.reasonInputLayout.visibility = View.VISIBLE
                    fragment.binding.inputTitleTextView.text = item.inputTitle
                    fragment.binding.submitButton.isEnabled = false
                    watchTextWithLimit(
                        text = fragment.binding.reasonEditText,
                        context = fragment.requireContext(),
                        maxLength = item.inputSize ?: 500,
                        charCount = fragment.binding.charLimitTextView,
                        onLengthChanged = { OrderHelpCancellationReasonCallback(
                            caseIndex = 3,
                            fragment = fragment
                        ).invoke(it) }
                    )
                } else {
                    fragment.binding.reasonInputLayout.visibility = View.GONE
                    fragment.binding.submitButton.isEnabled = true
                }
                // SubmitClickHandler sends this as the reason type. submitEnabled stores whether
                // text is required.
                fragment.selectedReason = item.type
                fragment.submitEnabled = item.isReasonRequired
            }
            else -> {
                val remainingChar = arg as Int
                // Any positive remaining count enables submit. At zero or below, submit is
                // disabled only when the current reason requires text; otherwise it is left as it
                // is.
                if (remainingChar > 0) {
                    fragment.binding.submitButton.isEnabled = true
                } else if (fragment.submitEnabled) {
                    fragment.binding.submitButton.isEnabled = false
                }
            }
        }
    }
}
