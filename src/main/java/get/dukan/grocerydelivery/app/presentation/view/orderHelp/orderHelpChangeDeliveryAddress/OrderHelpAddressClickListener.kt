/*
 * Click handler that picks a fragment action by actionIndex: 0 navigates up, 1 triggers the first
 * of the fragment's content buttons, and any other index triggers the second.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import android.view.View
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class OrderHelpAddressClickListener(
    private val fragment: OrderHelpOrderAddressesFragment,
    private val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (actionIndex) {
            0 -> {
                try {
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    // A failed navigateUp is only logged, so the click then does nothing.
                    Timber.e(e)
                }
            }
            1 -> fragment.handleButtonAction(fragment.content.buttons.first())
            else -> fragment.handleButtonAction(fragment.content.buttons[1])
        }
    }


}
