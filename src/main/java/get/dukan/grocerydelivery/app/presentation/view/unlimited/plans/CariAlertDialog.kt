/*
 * The Builder writes straight into the private fields of one dialog instance, and onCreateDialog
 * turns them into an AlertDialog. The fields are not stored in arguments or saved state, so
 * retainInstance is what keeps them across configuration changes.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * An alert with an icon, a title, a subtitle and one primary button whose action gets the
 * fragment manager and the dialog itself; built with [Builder].
 */
class CariAlertDialog : DialogFragment() {

    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Stays 0 until Builder.resId sets it, and is passed to setIcon unchanged.
     */
    private var resId: Int = 0
    private var primaryButtonText: String? = null
    private var primaryAction: ((FragmentManager, CariAlertDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    /**
     * Runs each time the dialog is created, including after a configuration change, and rebuilds
     * the same alert from the retained fields. A click with no primaryAction set does nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setIcon(resId)
            .setTitle(title)
            .setMessage(subtitle)
            .setPositiveButton(primaryButtonText) { _, _ -> primaryAction?.invoke(parentFragmentManager, this) }
            .create()

    class Builder {
        // Each Builder holds a single dialog, so calling build twice returns the same instance.
        private val dialog = CariAlertDialog()

        fun title(title: String) = apply { dialog.title = title }
        fun subtitle(subtitle: String) = apply { dialog.subtitle = subtitle }
        fun resId(resId: Int) = apply { dialog.resId = resId }
        fun primaryButtonText(text: String) = apply { dialog.primaryButtonText = text }
        fun primaryAction(action: (FragmentManager, CariAlertDialog) -> Unit) = apply { dialog.primaryAction = action }
        fun build() = dialog
    }
}
