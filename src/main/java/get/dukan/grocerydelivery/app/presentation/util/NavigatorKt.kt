/*
 * Starts two screens through explicit intents whose extras the target activities read back by
 * their string keys. startOrderHelp launches OrderHelpActivity directly with no result expected,
 * while startAddNewCreditCard builds its intent and hands it to a launcher the caller registered,
 * so the outcome arrives in that launcher's callback rather than here.
 */
@file:JvmName("NavigatorKt")

package get.dukan.grocerydelivery.app.presentation.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardActivity
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpActivity

fun startOrderHelp(activity: FragmentActivity, orderHelpMetaData: OrderHelpMetaData) {
    val activityIntent = Intent(activity, OrderHelpActivity::class.java).apply {
        // This putExtra overload only accepts Parcelable or Serializable values, so
        // OrderHelpMetaData must be one of them.
        putExtra("ORDER_HELP_META_DATA", orderHelpMetaData)
    }

    activity.startActivity(activityIntent)
}

fun startAddNewCreditCard(
    activity: FragmentActivity,
    sessionId: String?,
    countryCode: String,
    scriptUrl: String?,
    launcher: ActivityResultLauncher<Intent>
) {
    val activityIntent = Intent(activity, AddNewCreditCardActivity::class.java).apply {
        // sessionId and scriptUrl may be null and are stored as null extras, so the receiving
        // screen has to handle their absence.
        putExtra("MF_SESSION_ID", sessionId)
        putExtra("MF_COUNTRY_CODE", countryCode)
        putExtra("SESSION_SCRIPT_URL", scriptUrl)
    }
    // The launcher must already be registered with its host, or launch throws.
    launcher.launch(activityIntent)
}
