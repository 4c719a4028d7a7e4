/*
 * Routes a click on the order help info screen by its fixed kind: 0 and 1 pass the first or second
 * content button to fragment.handleButtonClick, and any other kind navigates up. The fragment's
 * content is read at click time, not at construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import android.view.View
import androidx.navigation.fragment.findNavController
import timber.log.Timber

// kind 0 and 1 handle the first and second content button, any other kind navigates up
class OrderHelpInfoClickListener(
    private val fragment: OrderHelpInfoFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // An empty button list makes first() throw here.
                val okButton = fragment.content.buttons.first()
                fragment.handleButtonClick(okButton)
            }
            1 -> {
                // With a single button, this click does nothing.
                if (fragment.content.buttons.size > 1) {
                    val supportButton = fragment.content.buttons[1]
                    fragment.handleButtonClick(supportButton)
                }
            }
            else -> {
                try {
                    fragment.findNavController().navigateUp()

                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }

        }
    }
}
