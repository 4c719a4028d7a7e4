package get.dukan.grocerydelivery.app.presentation.util.analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.dallevik.core.enum_.EnabledStatus
import timber.log.Timber

object AdjustHelper {

    /**
     * Applies the Adjust SDK enabled state according to [status].
     *
     * @param status The desired [EnabledStatus] - [EnabledStatus.ENABLED] queries the SDK's enabled
     *               state (and triggers the enabled callback), [EnabledStatus.DISABLED] disables it.
     * @param context Application context required by the Adjust SDK.
     */
    fun applyEnabledStatus(status: EnabledStatus, context: Context) {
        when (status) {
            // Only reads the SDK's current state and logs it in the callback; no enable call is
            // made in this branch.
            EnabledStatus.ENABLED -> Adjust.isEnabled(context) {
                Timber.d("Adjust enabled callback: $it")
            }
            EnabledStatus.DISABLED -> {
                Adjust.disable()
            }
        }
    }

}
