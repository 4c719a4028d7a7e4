/*
 * Switches the add-card form's loading state when run: kind 1 shows the click-blocking view and
 * the progress bar, and kind 0 or any other value hides both.
 */
package app.presentation.task

import android.view.View

import com.dallevik.core.util.hide

import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardFragment

// Shows or hides the two loading views of the card form, picked by kind
class CreditCardViewTask(
    @JvmField val fragment: AddNewCreditCardFragment,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 and the else branch differ only in the order the two views are hidden.
            0 -> { val binding = fragment.binding; binding.progressBar.hide(); binding.clickBlockingView.hide() }
            1 -> { val binding = fragment.binding; binding.clickBlockingView.setVisibility(View.VISIBLE); binding.progressBar.setVisibility(View.VISIBLE) }
            else -> { fragment.binding.clickBlockingView.hide(); fragment.binding.progressBar.hide() }
        }
    }
}
