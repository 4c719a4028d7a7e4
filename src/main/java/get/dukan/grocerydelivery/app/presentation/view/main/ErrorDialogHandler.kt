/*
 * Shows each received error in a dialog on the fragment's context, using the throwable's message
 * as its text.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import com.dallevik.core.util.DialogBuilder

class ErrorDialogHandler(private val fragment: HomeFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        DialogBuilder.createDialog(fragment.requireContext(), message = throwable.message)
            .show()
    }
}
