package get.dukan.grocerydelivery.app.presentation.util

import android.app.Activity
import com.dallevik.core.util.DialogBuilder

/**
 * This app version is no longer served: the server's message in a dialog that cannot be
 * dismissed, whose button closes the app.
 */
fun showNotSupportedDialog(activity: Activity, message: String?) {
    DialogBuilder.showDialog(activity, isCancelable = false, message = message.orEmpty()) {
        activity.finishAffinity()
    }?.show()
}

/** An error message in the shared dialog; its button only closes it. */
fun Activity.showErrorDialog(message: String?) {
    DialogBuilder.showDialog(this, message = message.orEmpty())?.show()
}
