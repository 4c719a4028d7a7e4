/*
 * Shows a yes/no dialog whose message is the delete_x_photo string filled in with the item name.
 * Confirming calls userConfirmedDelete with the item's id. If showYesNoDialog returns null, no
 * dialog appears.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen

import com.dallevik.core.util.DialogBuilder
import get.cari.bestfooddelivery.app.R

// Asks the user to confirm removing an uploaded file
class DeleteFileConfirmation(val fragment: OrderHelpUploadFileFragment) : (String, String) -> Unit {
    override fun invoke(id: String, itemName: String) {
        // The empty string is passed as the dialog's second text argument, and the lambda runs
        // only on confirmation.
        DialogBuilder.showYesNoDialog(
            fragment.requireContext(),
            String.format(
                fragment.getString(R.string.delete_x_photo), itemName
            ),
            "", { fragment.userConfirmedDelete(id) }
        )?.show()
    }
}
