/*
 * Keeps at most one full-screen loading dialog and drives it from a view model's progress state.
 * showDialog always dismisses the current dialog first, then builds a new untitled, non-cancelable
 * dialog with a transparent background. observeLoading subscribes with the fragment as lifecycle
 * owner and shows the dialog on PROCESSING, dismissing it on any other value or null. getInstance
 * hands out one shared instance, so every caller works on the same dialog field.
 */
package get.dukan.grocerydelivery.app.presentation.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel

class ProgressLoadingHelper {
    /**
     * Cleared only when a showing dialog is dismissed; a dialog that was created but is no longer
     * showing stays referenced.
     */
    var dialog: Dialog? = null

    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    fun showDialog( context: Context) {
        // Dismissing first means two PROCESSING values in a row still leave a single dialog on
        // screen.
        dismissDialog()
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_loading)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }


    /**
     * The observer stops when the fragment's lifecycle is destroyed, because the fragment is
     * passed as the LifecycleOwner.
     */
    fun observeLoading(context: Context, viewModel: IBaseViewModel, fragment: Fragment) {
        viewModel.getProgress().observe(fragment,Observer {
            it?.let {
                if (it == IBaseViewModel.Progress.PROCESSING) {
                    showDialog(context)
                } else {
                    dismissDialog()
                }
            } ?: run {
                dismissDialog()
            }
        })
    }
    companion object {
        private var instance: ProgressLoadingHelper? = null

        fun getInstance(): ProgressLoadingHelper {

            // Creates the instance on the first call and returns the same one on every later call.
            if (instance == null) {
                instance = ProgressLoadingHelper()
            }
            return instance!!
        }
    }

}
