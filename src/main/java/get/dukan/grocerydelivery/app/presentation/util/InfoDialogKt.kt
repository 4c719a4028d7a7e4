package get.dukan.grocerydelivery.app.presentation.util

import android.app.Activity
import com.dallevik.core.util.DialogBuilder

/**
 * Shows a plain information dialog with a title and a message, closed by its OK button.
 */
fun Activity.showInfoDialog(title: String, message: String) {
    DialogBuilder.showDialog(this, title = title, message = message)?.show()
}
